package br.gov.rs.tce.mci.beans;

/**
 * Uma consulta do arquivo de extracao: nome, titulo no relatorio e o SQL, que recebe o codigo da
 * entidade da remessa no seu parametro (?).
 */
public class ConsultaExtracao {

    private String nome;
    private String titulo;
    private String sql;

    public ConsultaExtracao(String nome, String titulo, String sql) {
        this.nome = nome;
        this.titulo = titulo;
        this.sql = sql;
    }

    public String getNome() {
        return nome;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSql() {
        return sql;
    }
}
