package br.gov.rs.tce.adf.servico;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import oracle.jbo.JboException;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Modulo de aplicacao base dos sistemas do TCE: comandos SQL na transacao do modulo, propriedades
 * da configuracao e a criacao do esquema do banco local na primeira conexao.
 */
public class TCEApplicationModeluImpl extends ApplicationModuleImpl {

    /**
     * Cria o esquema da configuracao (propriedade "esquema") com o script "esquema.script" quando
     * o banco ainda nao o tem.
     */
    @Override
    protected void prepareSession() {
        String esquema = getProperty("esquema");
        if (esquema == null) {
            return;
        }
        ViewObject vo = createViewObjectFromQueryStmt("EsquemaTCE", "SELECT SCHEMANAME FROM SYS.SYSSCHEMAS");
        try {
            vo.setWhereClause("SCHEMANAME = ?");
            vo.setWhereClauseParam(0, esquema);
            vo.executeQuery();
            if (vo.getRowCount() == 0) {
                criaEsquema(getProperty("esquema.script"));
            }
        } finally {
            vo.remove();
        }
    }

    private void criaEsquema(String script) {
        StringBuffer comandos = new StringBuffer();
        try {
            InputStream in = getClass().getClassLoader().getResourceAsStream(script);
            BufferedReader leitor = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                for (String linha = leitor.readLine(); linha != null; linha = leitor.readLine()) {
                    if (!linha.trim().startsWith("--")) {
                        comandos.append(linha).append('\n');
                    }
                }
            } finally {
                leitor.close();
            }
        } catch (IOException e) {
            throw new JboException("Erro ao ler o script " + script, e);
        }
        try {
            String[] partes = comandos.toString().split(";");
            for (int i = 0; i < partes.length; i++) {
                if (partes[i].trim().length() > 0) {
                    executeCommand(partes[i]);
                }
            }
            getTransaction().commit();
        } catch (JboException e) {
            getTransaction().rollback();
            throw e;
        }
    }

    /**
     * Executa o comando na transacao do modulo, sem commit.
     */
    protected int executeCommand(String sql) {
        return getTransaction().executeCommand(sql);
    }

    public String getConfigurationProperty(String propertyName) {
        return getProperty(propertyName);
    }
}
