/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo;

/**
 * Modulo de aplicacao: conjunto de views sobre uma transacao (uma conexao JDBC).
 */
public interface ApplicationModule {

    /** A view registrada sob esse nome, ou null. */
    ViewObject findViewObject(String name);

    /** Cria e registra uma view da definicao informada; o nome nao pode estar em uso. */
    ViewObject createViewObject(String name, String viewDefFullName);

    /** Cria e registra uma view somente leitura sobre a consulta; numeros chegam como BigDecimal. */
    ViewObject createViewObjectFromQueryStmt(String name, String sql);

    Transaction getTransaction();
}
