/*
 * Exercises the ADF view objects directly. The tests cover a Formregulacao row keyed by entity,
 * with its value conversions, commit and rollback. They also cover a view built from a SQL string,
 * with its numeric type and name reuse, and ServicoMCIImpl.main's listing of views with their row
 * counts. Each test starts a new remessa, and desfaz discards whatever is still uncommitted.
 */
package br.gov.rs.tce.mci.modelo.servico;

import br.gov.rs.tce.mci.ContextoTeste;
import br.gov.rs.tce.mci.modelo.servico.client.ServicoMCIClient;
import br.gov.rs.tce.mci.modelo.servico.negocio.FormregulacaoImpl;
import br.gov.rs.tce.mci.modelo.servico.negocio.RemessasImpl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

/**
 * Regras do acesso a dados em que as telas e o ServicoMCIImpl se apoiam.
 */
public class AcessoDadosTest {

    private final ServicoMCIClient servico = ContextoTeste.servico();

    @After
    public void desfaz() {
        // Undoes only uncommitted work. The Formregulacao row committed in the first test stays in
        // the table.
        servico.getTransaction().rollback();
    }

    @Test
    public void formregulacaoGravaPelaEntidadeEConverteOsValores() {
        ContextoTeste.novaRemessa(1001, 2024, "P");
        ViewObject vo = servico.findViewObject("FormregulacaoView");
        vo.executeQuery();
        // createRow must yield the custom row class FormregulacaoImpl, whose typed getters are
        // used below.
        Row r = vo.createRow();
        assertTrue(r instanceof FormregulacaoImpl);
        // The entity is set as an Integer but reads back as BigDecimal 1001 after the commit.
        r.setAttribute("CdEntidade", new Integer(1001));
        vo.insertRow(r);
        // DataLei is set from a yyyy-MM-dd string and DataLeiAlteracao from a java.util.Date. Both
        // read back as java.sql.Date.
        r.setAttribute("DataLei", "2024-05-31");
        r.setAttribute("DataLeiAlteracao", new java.util.Date(0));
        r.setAttribute("Lei", "123/2020");
        // Commits and then requeries, so the values checked below come back from the database.
        servico.getTransaction().commit();
        vo.executeQuery();
        FormregulacaoImpl lida = (FormregulacaoImpl) vo.getCurrentRow();
        assertEquals(new BigDecimal(1001), lida.getCdEntidade());
        assertEquals(java.sql.Date.valueOf("2024-05-31"), lida.getAttribute("DataLei"));
        assertEquals(java.sql.Date.class, lida.getDataLeiAlteracao().getClass());
        assertEquals("123/2020", lida.getLei());
        assertTrue(servico.findViewObject("RemessasMCIView").first() instanceof RemessasImpl);
        try {
            // A dd/MM/yyyy string is refused with JboException, and the stored DataLei stays
            // 2024-05-31.
            lida.setAttribute("DataLei", "31/05/2024");
            fail("data fora do formato aceita");
        } catch (JboException e) {
            assertEquals(java.sql.Date.valueOf("2024-05-31"), lida.getDataLei());
        }
        // The delete is pending until commit, so rolling it back brings the row back with its Lei
        // value.
        vo.removeCurrentRow();
        vo.executeQuery();
        assertNull(vo.first());
        servico.getTransaction().rollback();
        vo.executeQuery();
        assertEquals("123/2020", vo.first().getAttribute("Lei"));
    }

    @Test
    public void viewDeConsultaDaNumerosDecimaisEViewRemovidaLiberaONome() {
        ContextoTeste.novaRemessa(1001, 2024, "P");
        // Builds a view from a raw SELECT. Attributes carry the column names, and numeric columns
        // come back as BigDecimal, so the year reads as 2024.
        ViewObject vo = servico.createViewObjectFromQueryStmt("Teste", "SELECT * FROM MCI.MCI_REMESSASMCI");
        assertEquals(new BigDecimal(2024), vo.first().getAttribute("ANO_EXERCICIO"));
        try {
            // Creating a second view under the same name throws JboException. Removing the first
            // view then frees the name.
            servico.createViewObjectFromQueryStmt("Teste", "SELECT * FROM MCI.MCI_ENTIDADES");
            fail("nome repetido aceito");
        } catch (JboException e) {
            vo.remove();
        }
        assertNull(servico.findViewObject("Teste"));
        try {
            // Reading an unknown attribute throws a JboException whose message contains the
            // attribute's name.
            vo.first().getAttribute("Inexistente");
            fail("atributo inexistente aceito");
        } catch (JboException e) {
            assertTrue(e.getMessage().indexOf("Inexistente") >= 0);
        }
    }

    @Test
    public void testadorDoModuloListaAsViewsComONumeroDeLinhas() {
        ContextoTeste.novaRemessa(1001, 2024, "P");
        PrintStream saida = System.out;
        ByteArrayOutputStream lido = new ByteArrayOutputStream();
        // Captures standard output while main runs and restores it in finally, even if main
        // throws.
        System.setOut(new PrintStream(lido));
        try {
            ServicoMCIImpl.main(new String[0]);
        } finally {
            System.setOut(saida);
        }
        String lista = lido.toString();
        // The expected counts come from the Derby seed data: four entities, the one remessa just
        // created, and five formation rows.
        assertTrue(lista, lista.indexOf("EntidadesView: 4 linha(s)") >= 0);
        assertTrue(lista, lista.indexOf("RemessasMCIView: 1 linha(s)") >= 0);
        assertTrue(lista, lista.indexOf("FormacaoView: 5 linha(s)") >= 0);
    }
}
