/*
 * Fills the wizard's screens by writing through reflection into their private Swing fields, then
 * advances. Each step checks either that the screen refused with exact warning messages or that
 * the data was saved. Saved data is verified by rolling back the service transaction and going
 * back, so a screen shows only what its advance committed. vaiAte reaches a later screen with
 * minimal answers, aviso asserts a refused advance, ajusta and campo set the fields, and respostas
 * reads stored answers the way the screens do.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.ContextoTeste;
import br.gov.rs.tce.mci.modelo.ConstantesArquivos;
import br.gov.rs.tce.mci.modelo.servico.client.ServicoMCIClient;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.WizardTeste;
import br.gov.rs.tce.mci.visao.swing.MciDateField;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Páginas UC002_01, UC002_02, UC024, UC025, UC045 e UC027 no wizard de MciInicio.criaWizard.
 */
public class PaginasWizardTest extends WizardTeste {
    @Test(timeout = 120000)
    public void uc002_01AvisaCadaCasoEGravaOsDadosBons() throws Exception {
        // Each aviso is followed by filling just the field the warning named, so the test walks
        // the screen's checks in the order they fire until the advance is accepted.
        avanca("TelaUC002_01");
        TelaUC002_01 t = (TelaUC002_01)form.getTelaAtual();
        aviso("É preciso selecionar a forma de estruturação do Controle Interno");
        ajusta(t, "jrbFormOutros", true);
        aviso("É preciso informar a outra forma de estruturação do Controle Interno");
        ajusta(t, "jrbFormDed", true);
        aviso("É preciso informar se o Município realizou concurso");
        ajusta(t, "jrbFormReg", true);
        aviso("É preciso informar a lei de instituição que regulamenta o Controle Interno");
        // 31/02/2001 is not a real date, so once the law text is present the date check refuses
        // it.
        ajusta(t, "jtfLei", "Lei 100/2001", "jtfDataLei", "31/02/2001");
        aviso("Data da lei deve ser válida");
        ajusta(t, "jtfDataLei", "10/05/2001");
        aviso("É preciso selecionar se houve alteração no regimento interno");
        // Sim for alteration asks for an alteration law; switching to Não drops that demand and
        // moves on to the internal-regiment question.
        ajusta(t, "jrbHouveAltSim", true);
        aviso("É preciso informar a lei de alteração que regulamenta o Controle Interno");
        ajusta(t, "jrbHouveAltNao", true);
        aviso("É preciso selecionar se a entidade possui regimento interno");
        ajusta(t, "jrbPossuiRISim", true);
        aviso("É preciso informar a norma do regimento interno");
        ajusta(t, "jtfNorma", "Res. 7/2002");
        avanca("TelaUC002_02");
        // só o que foi gravado (commit) volta depois do rollback
        ContextoTeste.servico().getTransaction().rollback();
        // The rollback comes first, so the values seen on coming back are the ones the advance to
        // UC002_02 committed.
        volta("TelaUC002_01");
        assertTrue(t.isFormRegSelected() && t.isHouveAlteracaoNaoSelected() && t.isPossuiRISimSelected());
        assertEquals("Lei 100/2001|10/05/2001|Res. 7/2002",
                     t.getLei() + "|" + MciDateField.defaultFormat(t.getDataLei()) + "|" + t.getNorma());
        assertTrue(avisos.isEmpty());
        // um aviso com os dados já gravados não apaga a linha: voltando à tela, eles reaparecem
        ajusta(t, "jtfLei", "");
        aviso("É preciso informar a lei de instituição que regulamenta o Controle Interno");
        // Going back and returning reruns the screen's loading, which restores the committed law
        // over the blanked field.
        volta("TelaApresentacao");
        avanca("TelaUC002_01");
        assertEquals("Lei 100/2001", t.getLei());
    }

    @Test(timeout = 120000)
    public void uc002_02RecusaResponsaveisECpfRepetidoEGravaOsIntegrantes() throws Exception {
        vaiAte("TelaUC002_02");
        TelaUC002_02 t = (TelaUC002_02)form.getTelaAtual();
        // With no member listed, the responsible check is the first to fire.
        aviso("É preciso haver ao menos um responsável cadastrado");
        // o segundo integrante fica com a formação não informada e não responsável (campos limpos)
        ajusta(t, "jtfCpf", "11111111111", "jtfNome", "Ana", "jcbFormacao", 1, "jrbResponsavelSim", true,
               "jbIncluir", null, "jtfCpf", "22222222222", "jtfNome", "Beto", "jbIncluir", null);
        aviso("Para todos integrantes deve ser informado o campo 'formação'");
        // Selecting row 1 (Beto), setting formação index 2 and marking him responsible leaves two
        // responsibles, which produces two warnings for one advance.
        ajusta(t, "jtIntegrantes", 1, "jcbFormacao", 2, "jrbResponsavelSim", true, "jbAlterar", null);
        aviso("Não é possível haver mais de um responsável cadastrado",
              "O cadastro desse registro precisa ser alterado para prosseguir");
        // Giving Beto Ana's CPF is refused as a duplicate.
        ajusta(t, "jtIntegrantes", 1, "jtfCpf", "11111111111", "jrbResponsavelNao", true, "jbAlterar", null);
        aviso("Esse CPF já está cadastrado!");
        // Adds Caio as row 2, restores Beto's CPF, then deletes row 2, which leaves the two rows
        // checked after the rollback.
        ajusta(t, "jtfCpf", "33333333333", "jtfNome", "Caio", "jcbFormacao", 3, "jbIncluir", null,
               "jtIntegrantes", 1, "jtfCpf", "22222222222", "jbAlterar", null, "jtIntegrantes", 2, "jbExcluir", null);
        avanca("TelaUC024");
        ContextoTeste.servico().getTransaction().rollback();
        volta("TelaUC002_02");
        JTable tabela = (JTable)campo(t, "jtIntegrantes");
        assertEquals(2, tabela.getRowCount());
        // linha joins the first four columns: CPF, name, formação and responsible.
        assertEquals("11111111111 Ana Ciências Contábeis Sim|22222222222 Beto Administração Não",
                     linha(tabela, 0) + "|" + linha(tabela, 1));
        assertTrue(avisos.isEmpty());
    }

    @Test(timeout = 120000)
    public void respostasDeUC024UC025EUC045SaoGravadasEReexibidas() throws Exception {
        vaiAte("TelaUC024");
        ServicoMCIClient ser = ContextoTeste.servico();
        // sem resposta nada é gravado
        avanca("TelaUC025");
        // With no answer, getRespPergunta returns "" for the Resposta flag pair (true, false), so
        // nothing was stored for UC024.
        assertEquals("", ser.getRespPergunta("UC024_t1p01", true, false));
        volta("TelaUC024");
        ajusta(form.getTelaAtual(), "jrbPergunta1Sim", true);
        avanca("TelaUC025");
        TelaUC025 t25 = (TelaUC025)form.getTelaAtual();
        // Decimal fields take a comma, but the stored extension uses a point: 1234,56 is stored as
        // 1234.56, as the expected string below shows.
        ajusta(t25, "jrbPergunta1Nao", true, "jtfPergunta2", "1234,56", "jtfPergunta3", "12,5",
               "jrbPergunta4Inferior", true);
        avanca("TelaUC045");
        aviso("Pergunta deve ser respondida");
        ajusta(form.getTelaAtual(), "jrbPergunta1Nao", true);
        avanca("TelaUC027");
        ser.getTransaction().rollback();
        // Each item is Resposta/RespostaExt; for example, UC025_t1p02 is X with extension 1234.56
        // and UC024_t1p01 is S with an empty extension.
        assertEquals("S/ N/ X/1234.56 X/12.5 I/ N/", respostas("UC024_t1p01", "UC025_t1p01", "UC025_t1p02",
                                                               "UC025_t1p03", "UC025_t1p04", "UC045_t1p01"));
        volta("TelaUC045");
        assertTrue(((TelaUC045)form.getTelaAtual()).isPergunta1Nao());
        volta("TelaUC025");
        assertTrue(t25.isPergunta1Nao() && t25.isPergunta4Inferior());
        assertEquals("1234,56 12,5", t25.jtfPergunta2.getText() + " " + t25.jtfPergunta3.getText());
        volta("TelaUC024");
        assertTrue(((TelaUC024)form.getTelaAtual()).isPergunta1Sim());
        // pergunta 1 Sim: as perguntas 2 a 4 não se aplicam e ficam com "X"
        avanca("TelaUC025");
        // Sim on question 1 makes questions 2 to 4 not applicable: each is stored as X/X, and on
        // return their fields are empty and disabled.
        ajusta(t25, "jrbPergunta1Sim", true);
        avanca("TelaUC045");
        ser.getTransaction().rollback();
        assertEquals("S/ X/X X/X X/X", respostas("UC025_t1p01", "UC025_t1p02", "UC025_t1p03", "UC025_t1p04"));
        volta("TelaUC025");
        assertTrue(t25.isPergunta1Sim() && !t25.isPergunta4Inferior() && !t25.jtfPergunta2.isEnabled());
        assertEquals("", t25.jtfPergunta2.getText() + t25.jtfPergunta3.getText());
        assertTrue(avisos.isEmpty());
    }

    @Test(timeout = 300000)
    public void gerarEscreveORelatorioEASituacaoNaTela() throws Exception {
        vaiAte("TelaUC027");
        JTextArea status = (JTextArea)campo(form.getTelaAtual(), "taStatus");
        // Deleting any earlier relmci.pdf means the later isFile check proves that this run wrote
        // it.
        File pdf = new File(ConstantesArquivos.PATH_GRAVACAO_DESKTOP + "relmci.pdf");
        pdf.delete();
        // uma pasta no lugar do relmci.pdf faz a geração falhar: aviso, linha de status e a tela fica
        assertTrue(pdf.mkdirs());
        try {
            avanca("TelaUC027");
        } finally {
            // Deleted in finally so the directory never stays to break the second generation or
            // later runs.
            pdf.delete();
        }
        // The failure gives exactly one warning, and its message also appears in the status area.
        assertEquals(1, avisos.size());
        assertTrue(avisos.get(0).toString(), avisos.get(0).toString().startsWith("Não foi possível gerar o relatório do MCI: "));
        assertTrue(status.getText().contains(avisos.get(0).toString()));
        // Cleared so the final isEmpty checks only the second, successful generation.
        avisos.clear();
        avanca("TelaUC028");
        assertTrue(pdf.isFile() && pdf.length() > 0);
        String texto = status.getText();
        assertTrue(texto, texto.contains("Preparando para gerar dados XML.\n"));
        assertTrue(texto, texto.endsWith("Relatório do MCI gerado em " + pdf.getAbsolutePath() + "\n"));
        assertTrue(avisos.isEmpty());
    }

    /** Avança com as respostas mínimas de cada tela até chegar à tela pedida. */
    private void vaiAte(String tela) throws Exception {
        // Compares simple class names; UC024 and UC025 accept an empty advance, so only the
        // screens that need input get a branch.
        while (!tela.equals(form.getTelaAtual().getClass().getSimpleName())) {
            MciModelo t = form.getTelaAtual();
            if (t instanceof TelaUC002_01) {
                ajusta(t, "jrbFormReg", true, "jtfLei", "Lei 100/2001", "jtfDataLei", "10/05/2001", "jrbHouveAltNao",
                       true, "jrbPossuiRINao", true);
            } else if (t instanceof TelaUC002_02) {
                ajusta(t, "jtfCpf", "11111111111", "jtfNome", "Ana", "jcbFormacao", 1, "jrbResponsavelSim", true,
                       "jbIncluir", null);
            } else if (t instanceof TelaUC045) {
                ajusta(t, "jrbPergunta1Sim", true);
            }
            avanca();
            // If a screen refuses, assertNotSame stops the loop instead of letting it spin until
            // the timeout.
            assertNotSame(t, form.getTelaAtual());
            assertTrue(avisos.toString(), avisos.isEmpty());
        }
    }

    /** Avança numa tela que deve recusar, mostrando exatamente estes avisos. */
    private void aviso(String... mensagens) throws Exception {
        // Getting the same screen instance back means the advance was refused; avisos must equal
        // the messages in order, then it is cleared for the next step.
        MciModelo t = form.getTelaAtual();
        avanca();
        assertSame(t, form.getTelaAtual());
        assertEquals(Arrays.asList(mensagens), avisos);
        avisos.clear();
    }

    /**
     * Ajusta no EDT os campos da tela, em pares nome e valor: texto, índice (combo ou linha da
     * tabela), true (marca o botão) ou null (clica o botão).
     */
    private static void ajusta(final Object tela, final Object... pares) throws Exception {
        // Pairs are applied in order, so a field can be set, a button clicked and the same field
        // set again for the next row. The action depends on the component type: a JTable row or
        // JComboBox index takes an Integer and a JTextField takes a String. Any other component is
        // a button, clicked for null and selected for any other value.
        edt(new Runnable() {
                public void run() {
                    for (int i = 0; i < pares.length; i += 2) {
                        Object c = campo(tela, (String)pares[i]);
                        Object v = pares[i + 1];
                        if (c instanceof JTable) {
                            ((JTable)c).setRowSelectionInterval((Integer)v, (Integer)v);
                        } else if (c instanceof JComboBox) {
                            ((JComboBox)c).setSelectedIndex((Integer)v);
                        } else if (c instanceof JTextField) {
                            ((JTextField)c).setText((String)v);
                        } else if (v == null) {
                            ((AbstractButton)c).doClick();
                        } else {
                            ((AbstractButton)c).setSelected(true);
                        }
                    }
                }
            });
    }

    /**
     * Looks only at fields declared by the screen's own class, not its superclasses; any
     * reflection failure becomes an IllegalArgumentException carrying the field name.
     */
    private static Object campo(Object tela, String nome) {
        try {
            Field f = tela.getClass().getDeclaredField(nome);
            f.setAccessible(true);
            return f.get(tela);
        } catch (Exception e) {
            throw new IllegalArgumentException(nome, e);
        }
    }

    private static String linha(JTable tabela, int i) {
        return tabela.getValueAt(i, 0) + " " + tabela.getValueAt(i, 1) + " " + tabela.getValueAt(i, 2) + " " +
            tabela.getValueAt(i, 3);
    }

    /** Resposta/RespostaExt gravadas de cada pergunta, lidas como os preparaTela as leem. */
    private static String respostas(String... perguntas) {
        // Builds space-separated Resposta/RespostaExt items; substring(1) drops the leading space,
        // so at least one question is required.
        String texto = "";
        for (String p : perguntas) {
            texto += " " + ContextoTeste.servico().getRespPergunta(p, true, false) + "/" +
                ContextoTeste.servico().getRespPergunta(p, false, true);
        }
        return texto.substring(1);
    }
}
