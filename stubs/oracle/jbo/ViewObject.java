/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo;

import org.w3c.dom.Element;

/**
 * Uma consulta e suas linhas, com uma linha corrente. Qualquer acesso a linhas de uma view ainda
 * nao executada a executa antes.
 */
public interface ViewObject {

    /** Filtro SQL da consulta (null retira); '?' recebe os parametros. Vale na proxima execucao. */
    void setWhereClause(String where);

    /** Parametros do filtro; null retira todos. */
    void setWhereClauseParams(Object[] params);

    /** Parametro do filtro pela posicao, a partir de 0. */
    void setWhereClauseParam(int index, Object value);

    /** Executa a consulta; a primeira linha, se houver, passa a ser a corrente. */
    void executeQuery();

    int getRowCount();

    Row first();

    /** Volta uma linha; antes da primeira nao ha linha corrente e devolve null. */
    Row previous();

    boolean hasNext();

    Row next();

    Row getCurrentRow();

    /** Linha nova, ainda fora do banco e da view. */
    Row createRow();

    /** Insere a linha nova no banco (pendente ate o commit) e a torna corrente; uma linha ja gravada so passa a ser a corrente. */
    void insertRow(Row row);

    /** Apaga a linha corrente do banco pela chave (pendente ate o commit). */
    void removeCurrentRow();

    /** Retira a view do modulo; o nome fica livre. */
    void remove();

    /** A linha com a chave primaria informada, lida do banco, ou null. */
    Row getRow(Key key);

    /** Cada elemento filho do nodo que tem elementos filhos e uma linha de atributos; as linhas sao inseridas. */
    void readXML(Element node, int depth);

    /** O proprio nodo e uma linha de atributos, que e inserida. */
    void readRowXML(Element node, int depth);
}
