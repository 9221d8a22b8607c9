<?xml version="1.0" encoding="UTF-8"?>
<!-- Hoja de estilos del navegador para N38PresentacionLoginServlet: datos de la sesión, en castellano -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:output method="html" encoding="UTF-8"/>
<xsl:template match="/">
<html>
<head><title>Información de la sesión</title></head>
<body>
<table border="1">
<xsl:for-each select="n38/elementos/elemento/parametro">
<tr><td><xsl:value-of select="@id"/></td><td><xsl:for-each select="valor"><xsl:value-of select="."/><br/></xsl:for-each></td></tr>
</xsl:for-each>
</table>
<a href="N38LoginInicioServlet?LogOff=AGUR">Cerrar sesión</a>
</body>
</html>
</xsl:template>
</xsl:stylesheet>
