<?xml version="1.0" encoding="UTF-8"?>
<!-- Vista en el navegador de un documento n38: una tabla por elemento y el codigo de un error o aviso. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/n38">
    <html><body>
      <xsl:for-each select="elementos//elemento">
        <table border="1">
          <caption><xsl:value-of select="@subtipo"/></caption>
          <xsl:for-each select="parametro">
            <tr><th><xsl:value-of select="@id"/></th>
              <td><xsl:for-each select="valor"><xsl:value-of select="."/><br/></xsl:for-each></td></tr>
          </xsl:for-each>
        </table>
      </xsl:for-each>
      <xsl:for-each select="error|warning">
        <p><b><xsl:value-of select="@codigo"/></b>: <xsl:value-of select="descripcionCA"/> (<xsl:value-of select="motivo"/>)</p>
      </xsl:for-each>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
