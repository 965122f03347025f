/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.jbo.JboException;
import oracle.jbo.Transaction;

/**
 * Transacao de um modulo: uma conexao JDBC com autocommit desligado.
 */
class DBTransactionImpl implements Transaction {

    private final Connection conexao;

    DBTransactionImpl(String url) {
        try {
            conexao = DriverManager.getConnection(url);
            conexao.setAutoCommit(false);
        } catch (SQLException e) {
            throw new JboException("Nao foi possivel conectar em " + url, e);
        }
    }

    Connection getConnection() {
        return conexao;
    }

    /**
     * Only the JDBC commit happens here; ADF's commit first posts and validates pending entity
     * changes. This stub has nothing to post, because views send row changes to the database
     * immediately.
     */
    public void commit() {
        try {
            conexao.commit();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    public void rollback() {
        try {
            conexao.rollback();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    public int executeCommand(String sql) {
        try {
            Statement st = conexao.createStatement();
            try {
                st.execute(sql);
                return st.getUpdateCount();
            } finally {
                st.close();
            }
        } catch (SQLException e) {
            throw new JboException("Erro ao executar: " + sql, e);
        }
    }

    public Statement createStatement(int noRowsPrefetch) {
        try {
            Statement st = conexao.createStatement();
            st.setFetchSize(noRowsPrefetch);
            return st;
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    public PreparedStatement createPreparedStatement(String sql, int noRowsPrefetch) {
        try {
            PreparedStatement ps = conexao.prepareStatement(sql);
            ps.setFetchSize(noRowsPrefetch);
            return ps;
        } catch (SQLException e) {
            throw new JboException("Erro ao preparar: " + sql, e);
        }
    }
}
