package br.gov.rs.tce.mci.beans;

/**
 * Bancos de dados em que o MCI grava, pelo nome do produto que o driver JDBC informa.
 */
public enum TipoBancoDados {

    DERBY("Apache Derby");

    private final String nomeProduto;

    private TipoBancoDados(String nomeProduto) {
        this.nomeProduto = nomeProduto;
    }

    public String getNomeProduto() {
        return nomeProduto;
    }
}
