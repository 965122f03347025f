package br.gov.rs.tce.mci.visao;

import oracle.adf.model.BindingContext;

/**
 * Contrato de uma tela do wizard. O MciWizardForm chama preparaTela ao entrar na tela,
 * validaTela ao avançar e finalizaTela ao sair dela.
 */
public interface MciModelo {

    void preparaTela();

    void finalizaTela();

    boolean validaTela();

    void setBindingContext(BindingContext bindCtx);
}
