/*
 * Declares the operations the MCI application module exposes to its clients, on top of the
 * framework's ApplicationModule contract, and ServicoMCIClient implements each one by forwarding
 * it to the server. Callers typed against this interface reach only the methods listed here. Of
 * the two atualizaCampoRemessa forms, only the String-valued one is declared.
 */
package br.gov.rs.tce.mci.modelo.servico.common;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesViewImpl;

import oracle.jbo.ApplicationModule;

/**
 * Client interface of the MCI application module.
 */
public interface ServicoMCI extends ApplicationModule {



    Remessa getRemessaPrincipal();

    String getCodBarrasMCIOriginal();

    void atualizaCdEntidade(Integer cdEnt);

    int getNroResponsaveis();

    String buscaRPPS();

    String getRespPergunta(String codPergunta, boolean resposta, boolean respExt);

    boolean insereResposta(Remessa remessa, String pergunta, String respExt, String resposta);

    boolean insereCodBarras(String codBarras, String poder);

    String buscaCodBarras(String poder);

    String getNomeEntidade(Remessa remessa);

    void atualizaCampoRemessa(String nomeCampo, String valor);

    void limpaTabelas(int cdEntidade);

    void limpaTabelasContInterno();

    String buscaCodBarrasMCI();

    void atualizaDataGravacao(String nomeCampo, String valor);

    Integer buscaCdEntidade();

    int buscaAnoExercicio();

    int buscaPeriodo();

    String buscaNomeEntidade();

    void limpaCodBarras();

    boolean insereObservacoes(String tpObs, Remessa remessa, String textoObs);

    void atualizaCadContInterno();

    int getCPFCadastrado(String cpf);

    int getNroHabitantes();

    EntidadesViewImpl getEntidadesView();

    void limpaRemessa();

    /**
     * This method is declared to throw Exception, so callers typed as ServicoMCI must handle or
     * propagate it even though the client proxy's version drops the clause.
     */
    void insereRemessa(RemessaInfo remessaInfo) throws Exception;
}
