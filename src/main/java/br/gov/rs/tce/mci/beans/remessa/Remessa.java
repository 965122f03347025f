/*
 * Holds the main remittance's identifying data for the report and the wizard. It is built empty
 * and filled field by field through the setters, and it is serializable so it can cross the module
 * client call.
 */
package br.gov.rs.tce.mci.beans.remessa;

import java.io.Serializable;

/**
 * Dados da remessa principal, montados por ServicoMCI.getRemessaPrincipal. Serializavel porque
 * atravessa a chamada do cliente do modulo.
 */
public class Remessa implements Serializable {

    /**
     * Boxed, so null means not set; ExportacaoDados calls intValue on it for every query
     * parameter, so it must be filled before an export.
     */
    private Integer cdEntidade;
    private Integer anoExercicio;
    private Integer periodoInformacoes;
    /**
     * Written escaped into the poder attribute of the report XML, where a null becomes an empty
     * attribute value.
     */
    private String tipoSetor;
    private String tipoEntrega;
    private String ehEncMandato;
    private String percentual;

    /**
     * No-argument constructor: every field starts null until its setter runs.
     */
    public Remessa() {
    }

    public Integer getCdEntidade() {
        return cdEntidade;
    }

    public void setCdEntidade(Integer cdEntidade) {
        this.cdEntidade = cdEntidade;
    }

    public Integer getAnoExercicio() {
        return anoExercicio;
    }

    public void setAnoExercicio(Integer anoExercicio) {
        this.anoExercicio = anoExercicio;
    }

    public Integer getPeriodoInformacoes() {
        return periodoInformacoes;
    }

    public void setPeriodoInformacoes(Integer periodoInformacoes) {
        this.periodoInformacoes = periodoInformacoes;
    }

    /**
     * "P" para o Poder Executivo, "L" para o Legislativo.
     */
    public String getTipoSetor() {
        return tipoSetor;
    }

    public void setTipoSetor(String tipoSetor) {
        this.tipoSetor = tipoSetor;
    }

    public void setTipoEntrega(String tipoEntrega) {
        this.tipoEntrega = tipoEntrega;
    }

    public void setEhEncMandato(String ehEncMandato) {
        this.ehEncMandato = ehEncMandato;
    }

    public void setPercentual(String percentual) {
        this.percentual = percentual;
    }
}
