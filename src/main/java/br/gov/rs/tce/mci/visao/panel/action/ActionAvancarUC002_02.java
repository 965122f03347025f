/*
 * Handles advancing from TelaUC002_02, the screen of people responsible for internal control.
 * executaAction stores the screen's observations, runs the screen's own validation and saves. It
 * then requires exactly one responsible and a CPF that is not registered twice, saving again when
 * both hold. getNroIntegrantesSemFormacaoInformada counts CadcontinternoView rows whose formacao
 * is 0, then restores the view's unfiltered query.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.excecao.PersistenciaException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC002_02;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;

public class ActionAvancarUC002_02 extends MciAbstractAction {
    
    // Constantes de mensagens da tela UC002_02
    private static final String UC002_15 = "É preciso haver ao menos um responsável cadastrado";
    private static final String UC002_16 = "Não é possível haver mais de um responsável cadastrado";
    private static final String UC002_17 = "O cadastro desse registro precisa ser alterado para prosseguir";
    private static final String UC002_19 = "Esse CPF já está cadastrado!";
    private static final String UC002_20 = "Para todos integrantes deve ser informado o campo 'formação'";

    public ActionAvancarUC002_02() {
        super();
    }
    
    /**
     * Método executado pela Action Avançar da tela TelaUC002_02.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        TelaUC002_02 t = (TelaUC002_02)tela;
        
        boolean validaDados = false;
        
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
        
        Remessa remessa = getRemessaDataControl(binding);
        
//        Inserindo observações da tela
        Observacoes obs = new Observacoes();
        // Observations are inserted before any validation, so they are recorded even when the
        // advance is refused.
        obs.insereObservacoes(ser, remessa, "UC002_02");

        if (t.validaTela()) {
            // This first save comes before the responsible count is read, so a count failure below
            // still leaves this save done.
            this.salvaDadosRemessa(binding);
            // Exactly one responsible is accepted. For example, a count of 2 shows UC002_16 and
            // UC002_17, and 0 shows UC002_15.
            if (ser.getNroResponsaveis() > 1) {
                t.exibeWarning(UC002_16);
                t.exibeWarning(UC002_17);
                validaDados = false;
            } else if (ser.getNroResponsaveis() < 1) {
                t.exibeWarning(UC002_15);
                validaDados = false;
            } else {
//                Não deixa gravar em duplicidade de CPF
                if (ser.getCPFCadastrado(t.getCpfParam()) > 1) {
                    t.exibeWarning(UC002_19);
                    return false;
                } else {
                      System.out.println(">> comitando...");
                      this.salvaDadosRemessa(binding);
                      validaDados = true;
                }
            }
        } else {
            validaDados = false;
        }
        
        if (validaDados == false) {
            return false;
        }
        
        return true;
    }
    
    public int getNroIntegrantesSemFormacaoInformada(BindingContext binding) {
        try {
            DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
            ApplicationModule am = dc.getApplicationModule();
            ViewObject vo = am.findViewObject("CadcontinternoView");
            
            // Temporarily filters the view to members with formacao = 0 and reads the count.
            vo.setWhereClause("formacao = 0");
            vo.executeQuery();
            
            int retorno = vo.getRowCount();
            
            // Clearing both the where clause and its parameters and re-querying leaves the view
            // unfiltered for other code that reads it afterwards.
            vo.setWhereClause(null);
            vo.setWhereClauseParams(null);
            vo.executeQuery();

            return retorno;
            
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is rethrown as PersistenciaException with code "10029" and the original
            // cause. It must be unchecked, since the method declares no throws clause.
            throw new PersistenciaException("10029", new Object[] { "Erro ao inserir o CodEntidade no CadConsInterno" }, e);
        }
    }
}
