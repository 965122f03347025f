/*
 * Drives the wizard built by MciInicio.criaWizard through its screens, checking which screen is
 * current after each advance or back step and the state of the controller's buttons. The wizard
 * itself comes from the inherited WizardTeste fixture. Before each test, gravaDados inserts and
 * commits a regulation row and one responsible member for entity 1001, so the first two question
 * screens pass validation without any input. The second test opens the observations popup from
 * UC024, saves text twice and checks that coming back to the screen reloads the last saved text
 * into the static fields of Observacoes.
 */
package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.ContextoTeste;
import br.gov.rs.tce.mci.visao.panel.PopUpJustificativas;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC027;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Percorre o wizard montado por MciInicio.criaWizard.
 */
public class MciWizardFormTest extends WizardTeste {

    /**
     * JUnit runs the superclass montaWizard first, so the remessa and the wizard already exist
     * when these rows are written, but no screen has been advanced yet. Values go to grava as
     * alternating attribute name and value pairs.
     */
    @Before
    public void gravaDados() throws Exception {
        // Dados que deixam UC002_01 e UC002_02 avançarem; UC045 fica sem resposta.
        grava("FormregulacaoView", "CdEntidade", 1001, "Formreg", "S", "Formded", "X", "Formoutros", "X",
              "Formdedconc", "X", "Lei", "123/2001", "Possuiri", "N", "DataLei", "2001-03-15",
              "HouveAlteracaoLei", "N");
        // The only member of the internal control, marked as responsible with Ehresp "S", which is
        // enough for UC002_02 to accept the advance.
        grava("CadcontinternoView", "CdEntidade", 1001, "Cpf", "12345678909", "Nome", "Ana", "Formacao", 1,
              "Ehresp", "S");
        // Committing makes these rows outlive the rollback in WizardTeste.desmontaWizard and any
        // rollback a screen check triggers.
        ContextoTeste.servico().getTransaction().commit();
    }

    @Test
    public void percorreAsTelasNaOrdemComOsBotoesQueElasPedem() throws Exception {
        // The presentation screen is the first one, so Back starts disabled and the Observações
        // button is hidden.
        assertTela("TelaApresentacao");
        assertFalse(botao("Observações").isVisible());
        assertFalse(botao("< Voltar").isEnabled());
        avanca("TelaUC002_01");
        assertTrue(botao("< Voltar").isEnabled());
        volta("TelaApresentacao");
        assertFalse(botao("< Voltar").isEnabled());
        // With the committed rows each advance passes validation; the loop ends on UC045, whose
        // question has no saved answer.
        for (String t : new String[] { "TelaUC002_01", "TelaUC002_02", "TelaUC024", "TelaUC025", "TelaUC045" }) {
            avanca(t);
        }
        // validaTela false (pergunta sem resposta) mantém a tela
        avanca("TelaUC045");
        // The Timer in WizardTeste closed the JOptionPane and stored its message, so the refusal
        // shows up as exactly one entry in avisos.
        assertEquals("[Pergunta deve ser respondida]", avisos.toString());
        // acha searches the current screen recursively for the AbstractButton labelled "Sim";
        // selecting it on the EDT answers the UC045 question.
        edt(new Runnable() {
                public void run() {
                    ((AbstractButton)acha((Container)form.getTelaAtual(), AbstractButton.class, "Sim")).setSelected(true);
                }
            });
        avanca("TelaUC027");
        assertNotNull(botao("Gerar"));
        // sem gerar o relatório: o "Gerar" é testado em PaginasWizardTest
        new ActionAvancarUC027().setFlagAssinatura(0);
        avanca("TelaUC028");
        avanca("TelaUC029");
        // UC029 is the last question screen, so Avançar is still enabled there; on TelaFinalizacao
        // it turns off while Back stays on.
        assertTrue(botao("Avançar >").isEnabled());
        avanca("TelaFinalizacao");
        assertFalse(botao("Avançar >").isEnabled());
        assertTrue(botao("< Voltar").isEnabled());
        volta("TelaUC029");
        assertTrue(botao("Avançar >").isEnabled());
        // The UC045 warning stays the only one raised over the whole walk.
        assertEquals(1, avisos.size());
    }

    @Test
    public void observacaoSalvaNoPopUpSubstituiAAnteriorEVoltaNaTela() throws Exception {
        for (String t : new String[] { "TelaUC002_01", "TelaUC002_02", "TelaUC024" }) {
            avanca(t);
        }
        // From UC024 onward the Observações button is shown, unlike on the presentation screen.
        assertTrue(botao("Observações").isVisible());
        // The first save finds an empty pane and the second finds "primeira", so each save
        // replaces the stored text instead of appending to it.
        assertEquals("", salvaObservacao("primeira"));
        assertEquals("primeira", salvaObservacao("segunda"));
        // na volta à tela, o preparaTela lê de novo o texto gravado (buscaObservacoes)
        volta("TelaUC002_02");
        avanca("TelaUC024");
        // The screen's preparation stores the sheet code in tipoPlanilha and the last saved text
        // in observacoes.
        assertEquals("UC024", Observacoes.tipoPlanilha);
        assertEquals("segunda", Observacoes.observacoes);
    }

    /** Abre o popup pelo botão, confere o título, digita o texto e salva; devolve o texto que ele mostrava. */
    private String salvaObservacao(final String texto) throws Exception {
        // Posted with invokeLater so this thread does not wait for the click handler to return and
        // can look for the popup while it is showing.
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    botao("Observações").doClick();
                }
            });
        PopUpJustificativas popUp = null;
        // Polls Window.getWindows every 100 ms, up to 100 times (about 10 seconds), until a
        // PopUpJustificativas is showing.
        for (int i = 0; i < 100 && popUp == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof PopUpJustificativas && w.isShowing()) {
                    popUp = (PopUpJustificativas)w;
                }
            }
        }
        assertNotNull("o popup de observações não abriu", popUp);
        assertEquals("21 - Restos a Pagar - Últimos 8 meses de mandato", popUp.getTitle());
        final JTextPane pane = (JTextPane)acha(popUp, JTextPane.class, null);
        // A one-element array carries the old pane text out of the anonymous Runnable, whose
        // captured locals must be final.
        final String[] anterior = new String[1];
        final Container c = popUp;
        edt(new Runnable() {
                public void run() {
                    anterior[0] = pane.getText();
                    pane.setText(texto);
                    ((AbstractButton)acha(c, AbstractButton.class, "Salvar e Fechar")).doClick();
                }
            });
        // An empty Runnable run through invokeAndWait returns only after the events queued by the
        // save click have been handled on the EDT.
        edt(new Runnable() {
                public void run() {
                }
            });
        return anterior[0];
    }

    /**
     * Creates a row in the named view object, sets each name and value pair on it and only then
     * inserts it; valores must alternate a String name with its value.
     */
    private static void grava(String view, Object... valores) {
        ViewObject vo = ContextoTeste.servico().findViewObject(view);
        Row r = vo.createRow();
        for (int i = 0; i < valores.length; i += 2) {
            r.setAttribute((String)valores[i], valores[i + 1]);
        }
        vo.insertRow(r);
    }


    /**
     * Navigation buttons are looked up in the wizard controller panel of the current page, not
     * inside the screen.
     */
    private AbstractButton botao(String texto) {
        return (AbstractButton)acha(form.getPagina().getMciWizardControle(), AbstractButton.class, texto);
    }

    /**
     * Depth-first search that returns the first component of the given type whose button text
     * equals texto, or the first of that type when texto is null. A non-null texto casts the match
     * to AbstractButton. Each child container is searched recursively, and the search returns null
     * when nothing matches.
     */
    private static Component acha(Container c, Class<?> tipo, String texto) {
        for (Component filho : c.getComponents()) {
            if (tipo.isInstance(filho) && (texto == null || texto.equals(((AbstractButton)filho).getText()))) {
                return filho;
            }
            if (filho instanceof Container && acha((Container)filho, tipo, texto) != null) {
                return acha((Container)filho, tipo, texto);
            }
        }
        return null;
    }
}
