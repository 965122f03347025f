/*
 * Tests RelatorioControle's report output and the XML configuration loader, CommandRunner's exit
 * codes and the PDF viewer launch, each inside a JUnit temporary folder. The full test writes a
 * new remessa with answers and an observation through ServicoMCIClient. It then checks that the
 * XML escapes markup characters and writes characters outside ISO-8859-1 as numeric references,
 * and that a PDF is produced. The render-only test starts from a hand-written ISO-8859-1 XML and
 * collects the progress texts through a ChangeListener.
 */
package br.gov.rs.tce.mci.modelo;

import br.gov.rs.tce.command.CommandRunner;
import br.gov.rs.tce.mci.ContextoTeste;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;
import br.gov.rs.tce.mci.excecao.RelatorioControleException;
import br.gov.rs.tce.mci.modelo.relatorio.RelatorioControle;
import br.gov.rs.tce.mci.modelo.servico.client.ServicoMCIClient;
import br.gov.rs.tce.mci.util.IndicadorProgresso;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RelatorioControleTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Decodes as ISO-8859-1 so that each byte becomes exactly one char. This lets both the XML and
     * the PDF header be compared as plain text.
     */
    private static String le(File arquivo) throws Exception {
        return new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void geraXmlEPdfDaRemessaNumaPastaNova() throws Exception {
        ServicoMCIClient servico = ContextoTeste.servico();
        // The test starts from an emptied database, so answers left by other tests cannot reach
        // this report.
        Remessa remessa = ContextoTeste.novaRemessa(1004, 2024, "P");
        servico.insereResposta(remessa, "UC024_t1p01", "", "S");
        // The complement contains &, < and >, which the XML writer must escape, as asserted below.
        servico.insereResposta(remessa, "UC025_t1p02", "15 & <20>", "N");
        // The en dash (U+2013) has no ISO-8859-1 byte, so it must come out as the character
        // reference asserted below.
        servico.insereObservacoes("UC024", remessa, "Observa\u00e7\u00e3o \u2013 a\u00e7\u00e3o");
        // The folder name contains a space and the folder does not exist yet, so geraRelatorios
        // has to create it.
        File pasta = new File(tmp.getRoot(), "nova pasta");

        new RelatorioControle().geraRelatorios(remessa, servico, pasta);

        String xml = le(new File(pasta, "relmci.xml"));
        // The name of entity 1004 comes from the test database and must keep its accented capitals
        // intact in the Latin-1 output.
        assertTrue(xml.contains("S\u00c3O JOS\u00c9 DAS MISS\u00d5ES"));
        // An answer of S with an empty complement produces adjacent PERGUNTA and RESPOSTA
        // elements.
        assertTrue(xml.contains("<PERGUNTA>UC024_t1p01</PERGUNTA><RESPOSTA>S</RESPOSTA>"));
        assertTrue(xml.contains("<COMPLEMENTO>15 &amp; &lt;20&gt;</COMPLEMENTO>"));
        assertTrue(xml.contains("Observa\u00e7\u00e3o &#8211; a\u00e7\u00e3o"));
        // Only the %PDF header is checked, not the rendered content.
        assertTrue(le(new File(pasta, "relmci.pdf")).startsWith("%PDF"));
    }

    @Test
    public void semGerarXmlRenderizaOExistenteEAvisaASituacao() throws Exception {
        File pasta = tmp.getRoot();
        // Hand-made report XML in ISO-8859-1 with one consulta and a ç, already sitting in the
        // folder before the call.
        String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<relmci entidade=\"1\" ano=\"2024\" periodo=\"1\" poder=\"L\">"
                     + "<consulta nome=\"respostas\" titulo=\"Respostas\"><linha><A>\u00e7</A></linha></consulta></relmci>";
        Files.write(new File(pasta, "relmci.xml").toPath(), xml.getBytes(StandardCharsets.ISO_8859_1));
        final List<String> situacoes = new ArrayList<String>();
        // Records each progress text in the order it arrives. The event source is cast to
        // IndicadorProgresso to read it.
        ChangeListener ouvinte = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                situacoes.add(((IndicadorProgresso)e.getSource()).getSituacao());
            }
        };

        // As the assertions show, this call leaves relmci.xml byte for byte as written and still
        // produces relmci.pdf, so a null remessa is enough here.
        new RelatorioControle(ouvinte).geraRelatorios(null, ContextoTeste.servico(), ouvinte, pasta, false, true);

        assertEquals(xml, le(new File(pasta, "relmci.xml")));
        assertTrue(le(new File(pasta, "relmci.pdf")).startsWith("%PDF"));
        assertTrue(situacoes.contains("Preparando transforma\u00e7\u00e3o do Relat\u00f3rio."));
        assertTrue(situacoes.contains("Gerando arquivo PDF: relmci.pdf"));

        // sem relmci.xml na pasta nao ha o que renderizar
        File vazia = tmp.newFolder();
        try {
            // The same call on an empty folder, with a null listener, must fail with
            // RelatorioControleException because there is no relmci.xml to render.
            new RelatorioControle().geraRelatorios(null, ContextoTeste.servico(), null, vazia, false, true);
            fail();
        } catch (RelatorioControleException e) {
        }
    }

    @Test
    public void arquivoDeConsultasObrigatorioAusenteFalha() {
        File ausente = new File(tmp.getRoot(), "consultas.xml");
        // When the last argument is false, a missing file yields null. When it is true, the same
        // missing file raises ConfiguracaoException.
        assertNull(ConfiguracaoControle.carregaDadosArquivoXML("extracao", ausente, false));
        try {
            ConfiguracaoControle.carregaDadosArquivoXML("extracao", ausente, true);
            fail();
        } catch (ConfiguracaoException e) {
        }
    }

    @Test
    public void comandoMantemCaminhoEntreAspasEDevolveOCodigoDeSaida() throws Exception {
        // The folder name contains a space and a ç, so the path only works if CommandRunner keeps
        // the quoted argument whole.
        File pdf = new File(tmp.newFolder("com espa\u00e7o"), "relmci.pdf");
        pdf.createNewFile();
        CommandRunner runner = new CommandRunner();
        // test -f exits with 0 for an existing file and 1 for a missing one, and execute must
        // return that exit code.
        assertEquals(0, runner.execute("test -f \"" + pdf.getAbsolutePath() + "\"", true));
        assertEquals(1, runner.execute("test -f \"" + pdf.getAbsolutePath() + "x\"", true));
    }

    @Test
    public void visualizaSoAbreComXdgOpenInstalado() throws Exception {
        boolean instalado = false;
        // Looks for an executable xdg-open in each PATH entry. The PATH variable must be set, or
        // split is called on null.
        for (String pasta : System.getenv("PATH").split(File.pathSeparator)) {
            instalado |= new File(pasta, "xdg-open").canExecute();
        }
        try {
            // Either visualiza returns true and xdg-open is present, or it throws and xdg-open
            // must be absent. A false return fails the test in both cases.
            boolean aberto = RelatorioControle.visualiza(tmp.newFile("relmci.pdf"));
            assertTrue(instalado && aberto);
        } catch (RelatorioControleException e) {
            assertFalse(instalado);
        }
    }
}
