package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;

import java.awt.Component;

import javax.swing.JOptionPane;

import oracle.adf.model.BindingContext;

/**
 * Action do botão Avançar de uma tela do wizard, com o acesso comum aos dados da remessa.
 */
public abstract class MciAbstractAction {

    /**
     * Devolve true quando a tela pode ser deixada; false mantém o wizard nela.
     */
    public abstract boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException;

    protected Remessa getRemessaDataControl(BindingContext binding) {
        return DatacontrolHelper.getRemessaDataControl(binding);
    }

    protected ServicoMCI getServicoMCIAppModule(BindingContext binding) {
        return (ServicoMCI)binding.findDataControl("ServicoMCIDataControl").getDataProvider();
    }

    protected void exibeMensagemAviso(String mensagem, Component tela) {
        JOptionPane.showMessageDialog(tela, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Grava no banco as alterações pendentes da transação do módulo.
     */
    protected void salvaDadosRemessa(BindingContext binding) {
        getServicoMCIAppModule(binding).getTransaction().commit();
    }
}
