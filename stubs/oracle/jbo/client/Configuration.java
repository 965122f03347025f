/*
 * Stand-in do Oracle ADF (Business Components / JClient), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Cria modulos de aplicacao a partir de uma configuracao.
 */
public class Configuration {

    /**
     * Cria o modulo no servidor, pela configuracao do pacote da definicao, e devolve o cliente da
     * definicao (ClientProxyName), que chega ao modulo por riInvokeExportedMethod; sem cliente
     * definido, devolve o proprio modulo.
     */
    public static ApplicationModule createRootApplicationModule(String amDefName, String configName) {
        ApplicationModuleImpl servidor =
            ApplicationModuleImpl.createModule(amDefName.substring(0, amDefName.lastIndexOf('.')), configName);
        String cliente = servidor.getClientProxyName();
        if (cliente == null) {
            return servidor;
        }
        try {
            oracle.jbo.client.remote.ApplicationModuleImpl proxy =
                (oracle.jbo.client.remote.ApplicationModuleImpl) Class.forName(cliente).newInstance();
            proxy.setServerModule(servidor);
            return proxy;
        } catch (Exception e) {
            throw new JboException("Cliente " + cliente + " nao pode ser criado", e);
        }
    }
}
