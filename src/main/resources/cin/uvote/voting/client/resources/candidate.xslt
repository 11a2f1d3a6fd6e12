<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders an EML Candidate: the name and the list the candidate runs for. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:eml="urn:oasis:names:tc:evs:schema:eml" exclude-result-prefixes="eml">
  <xsl:output method="html"/>
  <xsl:template match="eml:Candidate">
    <html><body>
      <h2>Candidato</h2>
      <p><b><xsl:value-of select="eml:CandidateName"/></b></p>
      <xsl:if test="eml:AffiliationName">
        <p>Lista: <xsl:value-of select="eml:AffiliationName"/></p>
      </xsl:if>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
