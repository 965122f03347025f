/*
 * Forwards each ServicoMCI operation from the client tier to the application module's exported
 * server methods through riInvokeExportedMethod, passing the method name, the parameter type names
 * and the argument values. The class keeps no state of its own, and each call is a separate round
 * trip. The only local work is boxing primitive arguments on the way out and casting or unboxing
 * the returned Object on the way back. Overloads with the same name, such as the two
 * atualizaCampoRemessa variants, are told apart only by the type-name array.
 */
package br.gov.rs.tce.mci.modelo.servico.client;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesViewImpl;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import java.util.Date;

import oracle.jbo.client.remote.ApplicationModuleImpl;

// Client-side proxy: every method forwards to the exported server method of the same name.
public class ServicoMCIClient extends ApplicationModuleImpl implements ServicoMCI {
  public ServicoMCIClient() {
  }



    /**
     * The type-name array {String, Date} is what selects this overload instead of the (String,
     * String) one further down. ServicoMCI does not declare this Date overload, so it is reachable
     * only through a reference typed as ServicoMCIClient.
     */
    public void atualizaCampoRemessa(String nomeCampo, Date data) {
        // The Object returned by riInvokeExportedMethod is discarded because the method is void.
        riInvokeExportedMethod(this,
                               "atualizaCampoRemessa",
                               new String[] { "java.lang.String","java.util.Date" },
                               new Object[] { nomeCampo,data }
                               );
    }

    public String getConfigurationProperty(String propertyName) {
        // Arguments travel as an Object array whose order must match the type-name array position
        // by position.
        Object _ret =  riInvokeExportedMethod(this,
                                              "getConfigurationProperty",
                                              new String[] { "java.lang.String" },
                                              new Object[] { propertyName }
                                              );
        // The result arrives as a plain Object and is cast to String, so a null result reaches the
        // caller as null.
        return (java.lang.String) _ret;
    }

    public Remessa getRemessaPrincipal() {
        // Methods without parameters pass null for both the type-name array and the argument
        // array.
        Object _ret =  riInvokeExportedMethod(this,
                                              "getRemessaPrincipal",
                                              null,
                                              null
                                              );
        return (br.gov.rs.tce.mci.beans.remessa.Remessa) _ret;
    }

    public String getCodBarrasMCIOriginal() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "getCodBarrasMCIOriginal",
                                              null,
                                              null
                                              );
        return (java.lang.String) _ret;
    }

    public void atualizaCdEntidade(Integer cdEnt) {
        riInvokeExportedMethod(this,
                               "atualizaCdEntidade",
                               new String[] { "java.lang.Integer" },
                               new Object[] { cdEnt }
                               );
    }

    public int getNroResponsaveis() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "getNroResponsaveis",
                                              null,
                                              null
                                              );
        // The returned Integer is auto-unboxed to int, so a null result would throw
        // NullPointerException here rather than yield zero.
        return (Integer) _ret;
    }

    public String buscaRPPS() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "buscaRPPS",
                                              null,
                                              null
                                              );
        return (java.lang.String) _ret;
    }

    public String getRespPergunta(String codPergunta, boolean resposta, boolean respExt) {
        // Primitive boolean arguments are wrapped in Boolean objects for the argument array, while
        // their type names stay "boolean" so the primitive signature is matched. For example,
        // getRespPergunta("x", true, false) sends {"x", TRUE, FALSE} against {String, boolean,
        // boolean}.
        Object _ret =  riInvokeExportedMethod(this,
                                              "getRespPergunta",
                                              new String[] { "java.lang.String","boolean","boolean" },
                                              new Object[] { codPergunta,new Boolean(resposta),new Boolean(respExt) }
                                              );
        return (java.lang.String) _ret;
    }

    public boolean insereResposta(Remessa remessa, String pergunta, String respExt, String resposta) {
        Object _ret =  riInvokeExportedMethod(this,
                                              "insereResposta",
                                              new String[] { "br.gov.rs.tce.mci.beans.remessa.Remessa","java.lang.String","java.lang.String","java.lang.String" },
                                              new Object[] { remessa,pergunta,respExt,resposta }
                                              );
        // Auto-unboxing turns the returned Boolean into boolean, with the same
        // NullPointerException on a null result as the int getters.
        return (java.lang.Boolean) _ret;
    }

    public boolean insereCodBarras(String codBarras, String poder) {
        Object _ret =  riInvokeExportedMethod(this,
                                              "insereCodBarras",
                                              new String[] { "java.lang.String","java.lang.String" },
                                              new Object[] { codBarras,poder }
                                              );
        return (java.lang.Boolean) _ret;
    }

    public String buscaCodBarras(String poder) {
        Object _ret =  riInvokeExportedMethod(this,
                                              "buscaCodBarras",
                                              new String[] { "java.lang.String" },
                                              new Object[] { poder }
                                              );
        return (java.lang.String) _ret;
    }

    public String getNomeEntidade(Remessa remessa) {
        Object _ret =  riInvokeExportedMethod(this,
                                              "getNomeEntidade",
                                              new String[] { "br.gov.rs.tce.mci.beans.remessa.Remessa" },
                                              new Object[] { remessa }
                                              );
        return (java.lang.String) _ret;
    }

    /**
     * This has the same exported name as the Date overload above. Only the {String, String} type
     * names make this variant run.
     */
    public void atualizaCampoRemessa(String nomeCampo, String valor) {
        riInvokeExportedMethod(this,
                               "atualizaCampoRemessa",
                               new String[] { "java.lang.String","java.lang.String" },
                               new Object[] { nomeCampo,valor }
                               );
    }

    public void limpaTabelas(int cdEntidade) {
        // The int is boxed into an Integer for transport but declared as "int", so
        // limpaTabelas(int) is matched rather than a method taking an Integer parameter.
        riInvokeExportedMethod(this,
                               "limpaTabelas",
                               new String[] { "int" },
                               new Object[] { new Integer(cdEntidade) }
                               );
    }

    public void limpaTabelasContInterno() {
        riInvokeExportedMethod(this,
                               "limpaTabelasContInterno",
                               null,
                               null
                               );
    }

    public String buscaCodBarrasMCI() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "buscaCodBarrasMCI",
                                              null,
                                              null
                                              );
        return (java.lang.String) _ret;
    }

    public void atualizaDataGravacao(String nomeCampo, String valor) {
        riInvokeExportedMethod(this,
                               "atualizaDataGravacao",
                               new String[] { "java.lang.String","java.lang.String" },
                               new Object[] { nomeCampo,valor }
                               );
    }

    /**
     * Unlike the int getters, this returns Integer, so a null result passes through to the caller
     * unchanged.
     */
    public Integer buscaCdEntidade() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "buscaCdEntidade",
                                              null,
                                              null
                                              );
        return (java.lang.Integer) _ret;
    }

    public int buscaAnoExercicio() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "buscaAnoExercicio",
                                              null,
                                              null
                                              );
        return (Integer) _ret;
    }

    public int buscaPeriodo() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "buscaPeriodo",
                                              null,
                                              null
                                              );
        return (Integer) _ret;
    }

    public String buscaNomeEntidade() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "buscaNomeEntidade",
                                              null,
                                              null
                                              );
        return (java.lang.String) _ret;
    }

    public void limpaCodBarras() {
        riInvokeExportedMethod(this,
                               "limpaCodBarras",
                               null,
                               null
                               );
    }

    /**
     * The observation type comes before the Remessa here. The type-name array and the argument
     * array must be kept in that same order when either one is edited.
     */
    public boolean insereObservacoes(String tpObs, Remessa remessa, String textoObs) {
        Object _ret =  riInvokeExportedMethod(this,
                                              "insereObservacoes",
                                              new String[] { "java.lang.String","br.gov.rs.tce.mci.beans.remessa.Remessa","java.lang.String" },
                                              new Object[] { tpObs,remessa,textoObs }
                                              );
        return (java.lang.Boolean) _ret;
    }

    public void atualizaCadContInterno() {
        riInvokeExportedMethod(this,
                               "atualizaCadContInterno",
                               null,
                               null
                               );
    }

    public int getCPFCadastrado(String cpf) {
        Object _ret =  riInvokeExportedMethod(this,
                                              "getCPFCadastrado",
                                              new String[] { "java.lang.String" },
                                              new Object[] { cpf }
                                              );
        return (Integer) _ret;
    }

    public int getNroHabitantes() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "getNroHabitantes",
                                              null,
                                              null
                                              );
        return (Integer) _ret;
    }

    /**
     * The result is cast to the concrete EntidadesViewImpl class, so anything else coming back
     * raises ClassCastException here.
     */
    public EntidadesViewImpl getEntidadesView() {
        Object _ret =  riInvokeExportedMethod(this,
                                              "getEntidadesView",
                                              null,
                                              null
                                              );
        return (br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesViewImpl) _ret;
    }

    public void limpaRemessa() {
        riInvokeExportedMethod(this,
                               "limpaRemessa",
                               null,
                               null
                               );
    }

    /**
     * This method does not declare the throws Exception found on ServicoMCI.insereRemessa, which
     * an overriding method may drop. Callers holding a ServicoMCIClient reference therefore need
     * no checked-exception handling for it.
     */
    public void insereRemessa(RemessaInfo remessaInfo) {
        riInvokeExportedMethod(this,
                               "insereRemessa",
                               new String[] { "br.gov.rs.tce.mci.beans.remessa.RemessaInfo" },
                               new Object[] { remessaInfo }
                               );
    }

}
