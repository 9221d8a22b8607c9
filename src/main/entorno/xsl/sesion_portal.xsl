<?xml version="1.0" encoding="UTF-8"?>
<!-- N38ServletPortal error view: the n38 error document (E115) that mostrarErrorGenerico prints. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/">
    <html>
      <head><title>Portal</title></head>
      <body class="error">
        <xsl:for-each select="/n38/*">
          <h3><xsl:value-of select="@codigo"/>: <xsl:value-of select="descripcionCA"/> / <xsl:value-of select="descripcionEU"/></h3>
          <p><xsl:value-of select="componente"/>: <xsl:value-of select="motivo"/></p>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
