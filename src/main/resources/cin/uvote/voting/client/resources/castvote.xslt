<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders a client.voting ToConfirmBallot: the election name and the chosen names. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:voting="urn:cin:uvote:xmldata:client:voting" xmlns:eml="urn:oasis:names:tc:evs:schema:eml"
    exclude-result-prefixes="voting eml">
  <xsl:output method="html"/>
  <xsl:template match="voting:ToConfirmBallot">
    <html><body>
      <h2><xsl:value-of select="eml:ElectionIdentifier/eml:ElectionName"/></h2>
      <h3>Hai scelto:</h3>
      <ul>
        <xsl:for-each select="voting:Choice">
          <li><b><xsl:value-of select="."/></b></li>
        </xsl:for-each>
      </ul>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
