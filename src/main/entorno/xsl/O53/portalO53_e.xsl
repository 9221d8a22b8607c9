<?xml version="1.0" encoding="UTF-8"?>
<!-- N38ServletPortal view (portalO53, euskera): the user's applications from n38ItemRecursos ("cs#web"), one per elemento. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:param name="n38persona"/>
  <xsl:param name="n38DirectorioAyuda"/>
  <xsl:param name="n38EscudoGobierno"/>
  <xsl:template match="/">
    <html>
      <head><title>Ataria</title></head>
      <body class="portalO53">
        <img src="{$n38EscudoGobierno}" alt=""/>
        <xsl:if test="string($n38persona)"><p class="usuario">Erabiltzailea: <xsl:value-of select="$n38persona"/></p></xsl:if>
        <h3>Aplikazioak</h3>
        <ul>
          <xsl:for-each select="/n38/elementos/elemento">
            <li><a href="{parametro[@id='labeleduri']/valor}" target="_top"><xsl:value-of select="parametro[@id='n38cadescripcion']/valor"/></a></li>
          </xsl:for-each>
        </ul>
        <a href="{$n38DirectorioAyuda}" target="_blank">Laguntza</a>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
