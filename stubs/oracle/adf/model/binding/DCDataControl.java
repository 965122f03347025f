/*
 * Stand-in do Oracle ADF (Business Components / JClient), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.adf.model.binding;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;

/**
 * Data control de um modulo de aplicacao, criado pela configuracao do .cpx.
 */
public class DCDataControl {

    private final ApplicationModule modulo;

    public DCDataControl(String amDefName, String configName) {
        modulo = Configuration.createRootApplicationModule(amDefName, configName);
    }

    /** O cliente do modulo (ServicoMCIClient no MCI). */
    public Object getDataProvider() {
        return modulo;
    }

    public ApplicationModule getApplicationModule() {
        return modulo;
    }
}
