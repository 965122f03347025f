/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;

/**
 * Modulo de aplicacao no servidor. A configuracao (<pacote>/common/<config>.properties) da a URL
 * JDBC e o nome da definicao do modulo (<definicao>.properties: classe, cliente, usos de view,
 * definicoes de view e entidades).
 */
public class ApplicationModuleImpl implements ApplicationModule {

    private Properties definicao;
    private Properties configuracao;
    private DBTransactionImpl transacao;
    private final Map<String, ViewObject> views = new TreeMap<String, ViewObject>();

    /**
     * Cria o modulo da configuracao <pacote>/common/<config>.properties (a definicao e a do seu
     * AppModule): abre a conexao, registra os usos de view e chama prepareSession.
     */
    public static ApplicationModuleImpl createModule(String packageName, String configName) {
        Properties configuracao = carrega(packageName.replace('.', '/') + "/common/" + configName + ".properties");
        String amDefName = configuracao.getProperty("AppModule");
        Properties definicao = carrega(amDefName.replace('.', '/') + ".properties");
        ApplicationModuleImpl modulo;
        try {
            modulo = (ApplicationModuleImpl) Class.forName(definicao.getProperty("ComponentClass")).newInstance();
        } catch (Exception e) {
            throw new JboException("Classe do modulo " + amDefName + " nao pode ser criada", e);
        }
        modulo.definicao = definicao;
        modulo.configuracao = configuracao;
        modulo.transacao = new DBTransactionImpl(configuracao.getProperty("jdbc.url"));
        for (Iterator i = definicao.keySet().iterator(); i.hasNext(); ) {
            String chave = (String) i.next();
            if (chave.startsWith("usage.")) {
                modulo.createViewObject(chave.substring(6), definicao.getProperty(chave));
            } else if (chave.startsWith("entity.")) {
                String classe = definicao.getProperty(chave);
                EntityDefImpl.registra(classe.substring(0, classe.length() - 4));
            }
        }
        modulo.prepareSession();
        return modulo;
    }

    /**
     * Stand-in do testador do ADF: cria o modulo da configuracao e lista cada uso de view com o
     * numero de linhas.
     */
    public static void launchTester(String packageName, String configName) {
        ApplicationModuleImpl modulo = createModule(packageName, configName);
        System.out.println("Modulo " + modulo.configuracao.getProperty("AppModule") + " (configuracao " + configName + ")");
        for (Iterator i = modulo.views.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry uso = (Map.Entry) i.next();
            System.out.println("  " + uso.getKey() + ": " + ((ViewObject) uso.getValue()).getRowCount() + " linha(s)");
        }
        modulo.transacao.rollback();
    }

    /**
     * Le um arquivo de definicao (.properties ou .cpx) do classpath.
     */
    public static Properties carrega(String recurso) {
        InputStream in = ApplicationModuleImpl.class.getClassLoader().getResourceAsStream(recurso);
        if (in == null) {
            throw new JboException("Arquivo de definicao nao encontrado: " + recurso);
        }
        Properties p = new Properties();
        try {
            try {
                p.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new JboException("Erro ao ler " + recurso, e);
        }
        return p;
    }

    /**
     * Chamado uma vez, logo depois de aberta a conexao e registrados os usos de view.
     */
    protected void prepareSession() {
    }

    /** Classe do cliente do modulo (ClientProxyName da definicao), ou null. */
    public String getClientProxyName() {
        return definicao.getProperty("ClientProxyName");
    }

    /** Propriedade da configuracao do modulo. */
    public String getProperty(String name) {
        return configuracao.getProperty(name);
    }

    public ViewObject findViewObject(String name) {
        return views.get(name);
    }

    public ViewObject createViewObject(String name, String viewDefFullName) {
        String tabela = definicao.getProperty(viewDefFullName + ".table");
        String consulta = tabela != null ? "SELECT * FROM " + tabela : definicao.getProperty(viewDefFullName + ".query");
        if (consulta == null) {
            throw new JboException("Definicao de view nao encontrada: " + viewDefFullName);
        }
        ViewObjectImpl vo;
        try {
            vo = (ViewObjectImpl) Class.forName(viewDefFullName + "Impl").newInstance();
        } catch (Exception e) {
            throw new JboException("Classe da view " + viewDefFullName + " nao pode ser criada", e);
        }
        return registra(vo, name, viewDefFullName, consulta, tabela, false);
    }

    public ViewObject createViewObjectFromQueryStmt(String name, String sql) {
        return registra(new ViewObjectImpl(), name, null, sql, null, true);
    }

    private ViewObject registra(ViewObjectImpl vo, String nome, String def, String consulta, String tabela,
                                boolean numerosDecimais) {
        if (views.containsKey(nome)) {
            throw new JboException("Ja existe uma view com o nome " + nome);
        }
        String entidade = tabela == null ? null : definicao.getProperty("entity." + tabela);
        vo.init(this, nome, def, consulta, tabela, entidade, numerosDecimais);
        views.put(nome, vo);
        return vo;
    }

    void removeView(String nome) {
        views.remove(nome);
    }

    public Transaction getTransaction() {
        return transacao;
    }

    DBTransactionImpl getDBTransaction() {
        return transacao;
    }
}
