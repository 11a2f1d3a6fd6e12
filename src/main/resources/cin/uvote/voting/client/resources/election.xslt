<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders a core Election: its name, the choice type and the how-to-vote messages. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:core="urn:cin:uvote:xmldata:core" xmlns:eml="urn:oasis:names:tc:evs:schema:eml"
    exclude-result-prefixes="core eml">
  <xsl:output method="html"/>
  <xsl:template match="core:Election">
    <html><body>
      <h2><xsl:value-of select="eml:ElectionIdentifier/eml:ElectionName"/></h2>
      <p>Si vota per: <b><xsl:apply-templates select="core:ElectionVotingContest/core:ChoiceType"/></b></p>
      <h3>Come votare</h3>
      <xsl:for-each select="core:ElectionVotingContest/core:HowToVote/eml:Message">
        <p><xsl:value-of select="."/></p>
      </xsl:for-each>
    </body></html>
  </xsl:template>
  <xsl:template match="core:ChoiceType[. = 'CANDIDATES']">candidati</xsl:template>
  <xsl:template match="core:ChoiceType[. = 'AFFILIATIONS']">liste</xsl:template>
  <xsl:template match="core:ChoiceType[. = 'REFERENDUM_OPTIONS']">quesito referendario</xsl:template>
</xsl:stylesheet>
