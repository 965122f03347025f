/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo;

import java.sql.PreparedStatement;
import java.sql.Statement;

/**
 * Transacao do modulo: uma conexao JDBC com autocommit desligado. As alteracoes de linhas vao ao
 * banco na hora, dentro da transacao aberta, e ficam pendentes ate commit ou rollback.
 */
public interface Transaction {

    void commit();

    void rollback();

    /** Executa um comando SQL na transacao aberta; devolve o numero de linhas afetadas. */
    int executeCommand(String sql);

    /** Comando JDBC na conexao da transacao; quem cria fecha. */
    Statement createStatement(int noRowsPrefetch);

    /** Comando JDBC preparado na conexao da transacao; quem cria fecha. */
    PreparedStatement createPreparedStatement(String sql, int noRowsPrefetch);
}
