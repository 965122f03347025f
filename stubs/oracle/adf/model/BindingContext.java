/*
 * Stand-in do Oracle ADF (Business Components / JClient), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.adf.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Contexto das ligacoes da aplicacao: os data controls do arquivo .cpx e as ligacoes de painel
 * registradas, por nome.
 */
public class BindingContext extends HashMap<String, Object> {

    /**
     * Le o .cpx do classpath (<data control>=<definicao do modulo>,<configuracao>) e cria um data
     * control, com seu modulo, para cada linha.
     */
    public static BindingContext loadCpx(String cpxResource) {
        Properties cpx = ApplicationModuleImpl.carrega(cpxResource);
        BindingContext contexto = new BindingContext();
        for (Iterator i = cpx.stringPropertyNames().iterator(); i.hasNext(); ) {
            String nome = (String) i.next();
            String[] partes = cpx.getProperty(nome).split(",");
            contexto.put(nome, new DCDataControl(partes[0].trim(), partes[1].trim()));
        }
        return contexto;
    }

    public DCDataControl findDataControl(String name) {
        return (DCDataControl) get(name);
    }
}
