<?xml version="1.0" encoding="UTF-8"?>
<!-- Vista en el servidor de la respuesta de N38servlet*App (EDIFICIOS): una tabla de elementos y sus parametros. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" omit-xml-declaration="yes" encoding="UTF-8"/>
  <xsl:template match="/n38">
    <table border="1">
      <caption>EDIFICIOS</caption>
      <xsl:for-each select="elementos/elemento">
        <tr><xsl:for-each select="parametro">
          <td><xsl:value-of select="@id"/>=<xsl:for-each select="valor"><xsl:value-of select="."/>;</xsl:for-each></td>
        </xsl:for-each></tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
