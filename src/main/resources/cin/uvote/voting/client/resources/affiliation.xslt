<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders a core Affiliation: its name. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:core="urn:cin:uvote:xmldata:core" exclude-result-prefixes="core">
  <xsl:output method="html"/>
  <xsl:template match="core:Affiliation">
    <html><body>
      <h2>Lista</h2>
      <p><b><xsl:value-of select="core:Name"/></b></p>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
