package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;

import java.sql.SQLException;
import java.sql.Statement;

import oracle.jbo.ApplicationModule;

/**
 * Informacoes sobre o banco de dados do modulo de aplicacao.
 */
public final class DatabaseHelper {

    private DatabaseHelper() {
    }

    /**
     * Tipo do banco da conexao do modulo, pelo nome do produto informado pelo driver.
     */
    public static TipoBancoDados recuperaTipoBancoDados(ApplicationModule app) {
        String produto;
        try {
            Statement st = app.getTransaction().createStatement(1);
            try {
                produto = st.getConnection().getMetaData().getDatabaseProductName();
            } finally {
                st.close();
            }
        } catch (SQLException e) {
            throw new ConfiguracaoException("Não foi possível identificar o banco de dados", e);
        }
        TipoBancoDados[] tipos = TipoBancoDados.values();
        for (int i = 0; i < tipos.length; i++) {
            if (tipos[i].getNomeProduto().equals(produto)) {
                return tipos[i];
            }
        }
        throw new ConfiguracaoException("Banco de dados não suportado: " + produto);
    }
}
