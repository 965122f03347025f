/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.server;

/**
 * Definicao de um atributo: a coluna da consulta e seu tipo JDBC (java.sql.Types).
 */
public class AttributeDefImpl {

    private final String nome;
    private final int tipo;

    AttributeDefImpl(String nome, int tipo) {
        this.nome = nome;
        this.tipo = tipo;
    }

    public String getName() {
        return nome;
    }

    int getSQLType() {
        return tipo;
    }
}
