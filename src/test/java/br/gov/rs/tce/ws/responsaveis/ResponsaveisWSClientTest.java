/*
 * Checks the EscolhidoPre value stored when a remessa is created, which comes from the
 * responsaveis web service at the URL in a system property. publica starts
 * ServicoResponsaveisSimulado on a free port with the entities file and then sets the property.
 * encerra clears the property, stops the endpoint and rolls back, so each test starts with no
 * service configured.
 */
package br.gov.rs.tce.ws.responsaveis;

import br.gov.rs.tce.mci.ContextoTeste;
import br.gov.rs.tce.ws.responsaveis.client.ResponsaveisWSClient;
import br.gov.rs.tce.ws.responsaveis.simulado.ServicoResponsaveisSimulado;

import java.net.ServerSocket;

import javax.xml.ws.Endpoint;

import oracle.jbo.JboException;
import oracle.jbo.ViewObject;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * ESCOLHIDO_PRE da remessa nova vem do servico de responsaveis (o stand-in de stubs/, publicado
 * numa porta livre); sem servico fica "S"; a falha do servico impede a remessa.
 */
public class ResponsaveisWSClientTest {

    private Endpoint servico;

    @After
    public void encerra() {
        System.clearProperty(ResponsaveisWSClient.PROPRIEDADE_URL);
        if (servico != null) {
            servico.stop();
        }
        ContextoTeste.servico().getTransaction().rollback();
    }

    private void publica() throws Exception {
        // Binding port 0 gets a free port from the system; closing the socket right away leaves it
        // free for Endpoint.publish.
        ServerSocket livre = new ServerSocket(0);
        int porta = livre.getLocalPort();
        livre.close();
        servico = ServicoResponsaveisSimulado.publica(porta, "stubs/br/gov/rs/tce/ws/responsaveis/simulado/entidades.properties");
        System.setProperty(ResponsaveisWSClient.PROPRIEDADE_URL, "http://localhost:" + porta + "/wsresponsaveis");
    }

    private static ViewObject remessas() {
        ViewObject vo = ContextoTeste.servico().findViewObject("RemessasMCIView");
        vo.executeQuery();
        return vo;
    }

    @Test
    public void guardaEscolhidoPreDoServico() throws Exception {
        publica();
        ContextoTeste.novaRemessa(1001, 2024, "P");
        // The service answers "N" for entity 1001, and that value is what the new remessa stores.
        assertEquals("N", remessas().first().getAttribute("EscolhidoPre"));
    }

    @Test
    public void semServicoGuardaS() throws Exception {
        // With no URL property set, the remessa stores "S".
        ContextoTeste.novaRemessa(1003, 2024, "P");
        assertEquals("S", remessas().first().getAttribute("EscolhidoPre"));

        // With the URL set but the endpoint stopped, the result is "S" again, so an unreachable
        // service counts the same as no service.
        publica();
        servico.stop();
        servico = null;
        ContextoTeste.novaRemessa(1003, 2024, "P");
        assertEquals("S", remessas().first().getAttribute("EscolhidoPre"));
    }

    @Test
    public void entidadeDesconhecidaNaoGuardaRemessa() throws Exception {
        publica();
        try {
            ContextoTeste.novaRemessa(1004, 2024, "P");
            fail("insereRemessa deveria falhar");
        } catch (JboException e) {
            assertTrue(e.getCause() instanceof https.wsresponsaveis_tce_rs_gov_br.Exception);
        }
        assertEquals(0, remessas().getRowCount());
    }
}
