/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo;

/**
 * Linha de uma view. O nome do atributo casa com a coluna sem os sublinhados e sem diferenca de
 * caixa (CdEntidade = CD_ENTIDADE).
 */
public interface Row {

    Object getAttribute(String name);

    /** Converte o valor para o tipo da coluna; numa linha ja gravada, o UPDATE vai ao banco na hora. */
    void setAttribute(String name, Object value);
}
