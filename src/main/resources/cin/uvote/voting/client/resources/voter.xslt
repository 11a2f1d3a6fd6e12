<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders a core Voter: the voter's name and id. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:core="urn:cin:uvote:xmldata:core" xmlns:eml="urn:oasis:names:tc:evs:schema:eml"
    exclude-result-prefixes="core eml">
  <xsl:output method="html"/>
  <xsl:template match="core:Voter">
    <html><body>
      <p>Elettore: <b><xsl:value-of select="eml:VoterIdentification/eml:VoterName"/></b>
        (<xsl:value-of select="eml:VoterIdentification/@Id"/>)</p>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
