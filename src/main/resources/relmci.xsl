<?xml version="1.0" encoding="ISO-8859-1"?>
<!--
  Relatório do MCI: XSL-FO (FOP 0.20.5) a partir de relmci.xml, que ExportacaoDados grava.
  A identificação vem dos atributos de relmci e do nome da entidade da consulta "remessa"; cada
  outra consulta vira um título e uma tabela com as suas linhas.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:fo="http://www.w3.org/1999/XSL/Format">

  <xsl:template match="/relmci">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm"
                               margin-top="2cm" margin-bottom="2cm" margin-left="2cm" margin-right="2cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="A4">
        <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="9pt">
          <fo:block font-size="13pt" font-weight="bold" text-align="center" space-after="12pt">
            Manifestação Conclusiva do Sistema de Controle Interno
          </fo:block>
          <fo:block>Entidade: <xsl:value-of select="consulta[@nome='remessa']/linha/ENTIDADE"/>
            (<xsl:value-of select="@entidade"/>)</fo:block>
          <fo:block>Exercício: <xsl:value-of select="@ano"/></fo:block>
          <fo:block>Período: <xsl:value-of select="@periodo"/></fo:block>
          <fo:block>Poder: <xsl:choose>
              <xsl:when test="@poder='P'">Executivo</xsl:when>
              <xsl:otherwise>Legislativo</xsl:otherwise>
            </xsl:choose></fo:block>
          <xsl:apply-templates select="consulta[@nome!='remessa']"/>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>

  <xsl:template match="consulta">
    <fo:block font-size="11pt" font-weight="bold" space-before="12pt" space-after="4pt">
      <xsl:value-of select="@titulo"/>
    </fo:block>
    <xsl:choose>
      <xsl:when test="linha">
        <fo:table table-layout="fixed" width="17cm">
          <xsl:for-each select="linha[1]/*">
            <fo:table-column column-width="{format-number(16.9 div last(), '0.00')}cm"/>
          </xsl:for-each>
          <fo:table-header>
            <fo:table-row font-weight="bold">
              <xsl:for-each select="linha[1]/*">
                <fo:table-cell border-style="solid" border-width="0.5pt" padding="2pt">
                  <fo:block><xsl:value-of select="translate(name(), '_', ' ')"/></fo:block>
                </fo:table-cell>
              </xsl:for-each>
            </fo:table-row>
          </fo:table-header>
          <fo:table-body>
            <xsl:for-each select="linha">
              <fo:table-row>
                <xsl:for-each select="*">
                  <fo:table-cell border-style="solid" border-width="0.5pt" padding="2pt">
                    <fo:block><xsl:value-of select="."/></fo:block>
                  </fo:table-cell>
                </xsl:for-each>
              </fo:table-row>
            </xsl:for-each>
          </fo:table-body>
        </fo:table>
      </xsl:when>
      <xsl:otherwise>
        <fo:block>Nenhum registro.</fo:block>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
