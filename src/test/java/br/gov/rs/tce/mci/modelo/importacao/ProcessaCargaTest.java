/*
 * Checks that ProcessaCarga loads rows from an XML node into the table behind the view definition
 * it receives. The node may wrap several rows or be a single row. It also checks that the working
 * view name is freed after each call. The rollback after each test undoes the inserts.
 */
package br.gov.rs.tce.mci.modelo.importacao;

import br.gov.rs.tce.mci.ContextoTeste;
import br.gov.rs.tce.mci.modelo.importacao.processadores.ProcessaCarga;
import br.gov.rs.tce.mci.modelo.servico.client.ServicoMCIClient;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.ViewObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.w3c.dom.Element;

public class ProcessaCargaTest {

    private final ServicoMCIClient servico = ContextoTeste.servico();

    @After
    public void desfaz() {
        // Rolls back so the inserted questions never reach other tests that share the single test
        // connection.
        servico.getTransaction().rollback();
    }

    private static Element nodo(String xml) throws Exception {
        // Parses the UTF-8 bytes and returns the root element, which is the node handed to
        // processaNodo.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
    }

    @Test
    public void nodoDeLinhasENodoDeUmaLinhaVaoParaATabelaDaView() throws Exception {
        String def = "br.gov.rs.tce.mci.modelo.servico.acessodados.PerguntasView";
        // The second row uses column-style tags (CD_PERGUNTA, DESCRICAO) instead of attribute
        // names, and it still loads, as the count of three below confirms.
        new ProcessaCarga(servico, "CargaPerguntas", def).processaNodo(nodo(
            "<PerguntasView><Perguntas><CdPergunta>UC024_t1p01</CdPergunta><Descricao>Restos a pagar</Descricao></Perguntas>" +
            "<Perguntas><CD_PERGUNTA>UC045_t1p01</CD_PERGUNTA><DESCRICAO>Custos</DESCRICAO></Perguntas></PerguntasView>"), null);
        // The working view CargaPerguntas no longer exists after processing, so the next call can
        // reuse the same name at once.
        assertNull(servico.findViewObject("CargaPerguntas"));
        new ProcessaCarga(servico, "CargaPerguntas", def).processaNodo(nodo(
            "<Perguntas><CdPergunta>UC025_t1p01</CdPergunta><Descricao>Equilíbrio</Descricao></Perguntas>"), null);
        assertNull(servico.findViewObject("CargaPerguntas"));
        ViewObject vo = servico.findViewObject("PerguntasView");
        vo.executeQuery();
        // The count of three is two rows from the wrapped node plus one from the bare row,
        // assuming the table starts empty.
        assertEquals(3, vo.getRowCount());
        vo.setWhereClause("CD_PERGUNTA = ?");
        vo.setWhereClauseParam(0, "UC025_t1p01");
        vo.executeQuery();
        assertEquals("Equilíbrio", vo.first().getAttribute("Descricao"));
        // Clears the filter so the shared PerguntasView is not left narrowed for other tests.
        vo.setWhereClause(null);
        vo.setWhereClauseParams(null);
    }
}
