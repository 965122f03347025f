/*
 * Loads an XML element into an ADF Business Components view object. criaViewObject removes any
 * view object registered under the configured name, creates a fresh one from the configured
 * definition and runs its unfiltered query. It then reads the element's rows into it, using the
 * depth held in niveis. processaNodo is the default entry point, and it removes that named view
 * object again once it finishes. niveis is per-instance state, set only by the two-argument
 * criaViewObject.
 */
package br.gov.rs.tce.mci.modelo.importacao.processadores;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.excecao.PersistenciaException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.ViewObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;

public class ProcessaCarga {

    protected ApplicationModule app;
    private String voName;
    private String voImplementation;
    /**
     * Depth passed to readXML and readRowXML. It starts at -1 and keeps the value last set by
     * criaViewObject(nodo, niveis), so later calls on the same instance reuse it.
     */
    private int niveis = -1;


    private static Log log = LogFactory.getLog(ProcessaCarga.class);

    public ProcessaCarga(ApplicationModule app, String voName, String voImplementation) {
        this.app = app;
        this.voName = voName;
        this.voImplementation = voImplementation;
    }

    /**
     * The finally step removes the named view object whether the load succeeded or failed, so the
     * next call starts with no view object under that name.
     */
    public void processaNodo(Element nodo, Remessa remessa) {
        log.debug("Processamento default do nodo.");
        try {
            criaViewObject(nodo);
        } catch (JboException e) {
            e.printStackTrace();
            throw new MCIRuntimeException(e);
        } finally {
            ViewObject vo = app.findViewObject(voName);
            if (vo != null)
                vo.remove();
        }
    }

    protected ViewObject criaViewObject(Element nodo) {
        ViewObject vo = null;
        try {
            // This is a JVM-wide property, so every later DocumentBuilderFactory.newInstance call
            // in the process picks this factory.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                               "oracle.xml.jaxp.JXDocumentBuilderFactory");
            // Any earlier view object under the same name is removed first, so createViewObject
            // gets a free name.
            vo = app.findViewObject(voName);
            if (vo != null) {
                vo.remove();
            }
            vo = app.createViewObject(voName, voImplementation);
            // Clearing the where clause and its parameters makes the query return every row of the
            // definition, giving the baseline count stored in conta.
            vo.setWhereClause(null);
            vo.setWhereClauseParams(null);
            vo.executeQuery();
            int conta = vo.getRowCount();
            log.debug(voName + "\n ANTES READ = " + vo.getRowCount());
            System.out.println(voName + "\n ANTES READ = " + vo.getRowCount());
            log.debug("nome do nodo = " + nodo.getNodeName() + " \n valor = " +
                      nodo.getNodeValue());
            System.out.println("nome do nodo = " + nodo.getNodeName() + " \n valor = " +
                               nodo.getNodeValue());
            vo.readXML(nodo, niveis);
            log.debug("DEPOIS 1 READ = " + vo.getRowCount());
            System.out.println("DEPOIS 1 READ = " + vo.getRowCount());
            // readRowXML is a second attempt, made only when readXML left the count unchanged. For
            // example, 10 rows before and 10 after readXML leads to reading the element through
            // readRowXML.
            if (conta == vo.getRowCount()) {
                vo.readRowXML(nodo, niveis);
                log.debug("DEPOIS 2 READ = " + vo.getRowCount());
            }
        } catch (JboException e) {
            log.error(e);
            e.printStackTrace();
            // Both JBO failures and any other exception are logged and rethrown as
            // PersistenciaException, so callers handle one exception type.
            throw new PersistenciaException(e);
        } catch (Exception e) {
            log.error(e);
            e.printStackTrace();
            throw new PersistenciaException(e);
        }
        return vo;
    }

    /**
     * The depth is stored in the field, not just used once, so it also applies to every later call
     * of the one-argument form.
     */
    protected ViewObject criaViewObject(Element nodo, int niveis) {
        this.niveis = niveis;
        return criaViewObject(nodo);
    }


}
