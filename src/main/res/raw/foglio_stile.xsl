<?xml version="1.0" encoding="UTF-8"?>
<!-- FatturaPA XML -> HTML page for the PDF. The root is matched by local name, so any prefix
     (p:, ns2:, none) works; its children are unqualified, as the FatturaPA schema has them. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <html>
      <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
        <style>
          body { font-family: sans-serif; font-size: 11px; margin: 24px; }
          h2 { font-size: 15px; margin: 18px 0 6px; }
          table { width: 100%; border-collapse: collapse; margin-bottom: 8px; }
          th, td { border: 1px solid #999; padding: 3px 5px; text-align: left; vertical-align: top; }
          th { background: #eee; }
          .num { text-align: right; }
        </style>
      </head>
      <body>
        <xsl:apply-templates select="*[local-name()='FatturaElettronica']"/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="*[local-name()='FatturaElettronica']">
    <table>
      <tr><th>Cedente / Prestatore</th><th>Cessionario / Committente</th></tr>
      <tr>
        <td><xsl:apply-templates select="FatturaElettronicaHeader/CedentePrestatore"/></td>
        <td><xsl:apply-templates select="FatturaElettronicaHeader/CessionarioCommittente"/></td>
      </tr>
    </table>
    <xsl:apply-templates select="FatturaElettronicaBody"/>
  </xsl:template>

  <!-- One party: name, VAT number, tax code, address -->
  <xsl:template match="CedentePrestatore | CessionarioCommittente">
    <xsl:variable name="a" select="DatiAnagrafici"/>
    <b>
      <xsl:value-of select="$a/Anagrafica/Denominazione"/>
      <xsl:value-of select="concat($a/Anagrafica/Nome, ' ', $a/Anagrafica/Cognome)"/>
    </b><br/>
    <xsl:if test="$a/IdFiscaleIVA">P.IVA: <xsl:value-of select="concat($a/IdFiscaleIVA/IdPaese, $a/IdFiscaleIVA/IdCodice)"/><br/></xsl:if>
    <xsl:if test="$a/CodiceFiscale">Codice fiscale: <xsl:value-of select="$a/CodiceFiscale"/><br/></xsl:if>
    <xsl:for-each select="Sede">
      <xsl:value-of select="concat(Indirizzo, ' ', NumeroCivico)"/><br/>
      <xsl:value-of select="concat(CAP, ' ', Comune)"/>
      <xsl:if test="Provincia"> (<xsl:value-of select="Provincia"/>)</xsl:if>
      <xsl:value-of select="concat(' ', Nazione)"/>
    </xsl:for-each>
  </xsl:template>

  <xsl:template match="FatturaElettronicaBody">
    <xsl:variable name="d" select="DatiGenerali/DatiGeneraliDocumento"/>
    <h2><xsl:value-of select="concat('Documento ', $d/TipoDocumento, ' n. ', $d/Numero, ' del ', $d/Data)"/></h2>
    <table>
      <tr><th>Tipo documento</th><th>Numero</th><th>Data</th><th>Divisa</th></tr>
      <tr>
        <td><xsl:value-of select="$d/TipoDocumento"/></td>
        <td><xsl:value-of select="$d/Numero"/></td>
        <td><xsl:value-of select="$d/Data"/></td>
        <td><xsl:value-of select="$d/Divisa"/></td>
      </tr>
    </table>
    <table>
      <tr><th>N.</th><th>Descrizione</th><th>Quantità</th><th>Prezzo unitario</th><th>Prezzo totale</th><th>IVA %</th></tr>
      <xsl:for-each select="DatiBeniServizi/DettaglioLinee">
        <tr>
          <td><xsl:value-of select="NumeroLinea"/></td>
          <td><xsl:value-of select="Descrizione"/></td>
          <td class="num"><xsl:value-of select="concat(Quantita, ' ', UnitaMisura)"/></td>
          <td class="num"><xsl:value-of select="PrezzoUnitario"/></td>
          <td class="num"><xsl:value-of select="PrezzoTotale"/></td>
          <td class="num"><xsl:value-of select="AliquotaIVA"/></td>
        </tr>
      </xsl:for-each>
    </table>
    <table>
      <tr><th>Aliquota IVA %</th><th>Imponibile</th><th>Imposta</th></tr>
      <xsl:for-each select="DatiBeniServizi/DatiRiepilogo">
        <tr>
          <td class="num"><xsl:value-of select="AliquotaIVA"/></td>
          <td class="num"><xsl:value-of select="ImponibileImporto"/></td>
          <td class="num"><xsl:value-of select="Imposta"/></td>
        </tr>
      </xsl:for-each>
    </table>
    <xsl:if test="$d/ImportoTotaleDocumento">
      <p><b>Importo totale documento: <xsl:value-of select="concat($d/ImportoTotaleDocumento, ' ', $d/Divisa)"/></b></p>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
