/*
 * Carries the starting values of a new remittance from the caller to ServicoMCI.insereRemessa. The
 * constructor sets every value and there are no setters, so an instance keeps what it was built
 * with.
 */
package br.gov.rs.tce.mci.beans.remessa;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados iniciais de uma nova remessa, lidos por ServicoMCI.insereRemessa.
 */
public class RemessaInfo implements Serializable {

    private Integer codigoEntidade;
    private Integer anoExercicio;
    /**
     * A primitive int, unlike the boxed entity code and year, so the period can never be null;
     * MciInicio fills it with Integer.parseInt of its third argument.
     */
    private int codPeriodo;
    private String tipoOrgao;
    /**
     * The constructor keeps the same Date object it received; it does not copy it.
     */
    private Date dataGeracao;
    /**
     * MciInicio passes null for the barcode, delivery type and version, so readers of these three
     * values must accept null.
     */
    private String codBarrasMCI;
    private String tipoEntrega;
    private String versao;

    public RemessaInfo(Integer codigoEntidade, Integer anoExercicio, int codPeriodo, String tipoOrgao,
                       Date dataGeracao, String codBarrasMCI, String tipoEntrega, String versao) {
        this.codigoEntidade = codigoEntidade;
        this.anoExercicio = anoExercicio;
        this.codPeriodo = codPeriodo;
        this.tipoOrgao = tipoOrgao;
        this.dataGeracao = dataGeracao;
        this.codBarrasMCI = codBarrasMCI;
        this.tipoEntrega = tipoEntrega;
        this.versao = versao;
    }

    public Integer getCodigoEntidade() {
        return codigoEntidade;
    }

    public Integer getAnoExercicio() {
        return anoExercicio;
    }

    public int getCodPeriodo() {
        return codPeriodo;
    }

    /**
     * "P" (Executivo) ou "L" (Legislativo).
     */
    public String getTipoOrgao() {
        return tipoOrgao;
    }

    public Date getDataGeracao() {
        return dataGeracao;
    }

    public String getCodBarrasMCI() {
        return codBarrasMCI;
    }

    public String getTipoEntrega() {
        return tipoEntrega;
    }

    public String getVersao() {
        return versao;
    }
}
