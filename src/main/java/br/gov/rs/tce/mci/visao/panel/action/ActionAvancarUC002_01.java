/*
 * Validates the internal-control structure form of TelaUC002_01 and writes it into the first row
 * of FormregulacaoView, creating and inserting that row when the view is empty. The checks run in
 * a fixed order: structure form, concurso, other form, law, law date, law amendment, internal
 * rules and norma. Each check writes its attributes as it passes. The first failing check shows a
 * warning and returns false. Only when all of them pass does it call consisteCamposLeiSemAlteracao
 * on the screen and then salvaDadosRemessa, and it returns true.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC002_01;
import br.gov.rs.tce.mci.visao.swing.MciDateField;

import java.awt.Component;

import oracle.adf.model.BindingContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

public class ActionAvancarUC002_01 extends MciAbstractAction {
    
    // Constantes de mensagens da tela UC002_01
    private static final String UC002_01_01 = "É preciso selecionar a forma de estruturação do Controle Interno";
    private static final String UC002_01_02 = "É preciso informar a outra forma de estruturação do Controle Interno";
    private static final String UC002_01_03 = "É preciso informar a lei de instituição que regulamenta o Controle Interno";
    private static final String UC002_01_04 = "É preciso selecionar se a entidade possui regimento interno";
    private static final String UC002_01_05 = "É preciso informar a norma do regimento interno";
    private static final String UC002_01_18 = "É preciso informar se o Município realizou concurso";
    private static final String UC002_01_19 = "Data da lei deve ser válida";
    private static final String UC002_01_20 = "É preciso informar a lei de alteração que regulamenta o Controle Interno";
    private static final String UC002_01_21 = "Data da lei de alteração deve ser válida";
    private static final String UC002_01_22 = "É preciso selecionar se houve alteração no regimento interno";

    public ActionAvancarUC002_01() {
        super();
    }
    
    /**
     * Método executado pela Action Avançar da tela TelaUC002_01.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC002_01 executada...");
        
        // The cast assumes the action is wired to TelaUC002_01; any other screen makes it throw
        // ClassCastException.
        TelaUC002_01 t = (TelaUC002_01)tela;

        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);
        ViewObject formRegulacaoView = ser.findViewObject("FormregulacaoView");
        
        Row formRegulacaoRow = formRegulacaoView.first();
        // Records whether the row was created here, so that each failed check can undo the
        // insertion and leave the view as it was.
        boolean linhaNova = (formRegulacaoRow == null);
        if (formRegulacaoRow == null) {  // a remessa ainda não tem nenhuma informação
            formRegulacaoRow = formRegulacaoView.createRow();
            formRegulacaoRow.setAttribute("CdEntidade", remessa.getCdEntidade());
            // Blank values are seeded before validation, so the new row starts with empty strings
            // rather than nulls for these fields.
            formRegulacaoRow.setAttribute("Formreg", "");
            formRegulacaoRow.setAttribute("Lei", "");
            formRegulacaoRow.setAttribute("Possuiri", "");
            // insertRow also makes the new row current, and every later removeCurrentRow relies on
            // that to drop this row.
            formRegulacaoView.insertRow(formRegulacaoRow);
        }

        // valida os campos específicos (obrigatoriedade, consistência dos dados)
        if ((t.isFormRegSelected() == false) && (t.isFormDedSelected() == false) && (t.isFormOutrosSelected() == false)) {
            exibeMensagemAviso(UC002_01_01, (Component)tela);
            // Every failed check shows its message, removes the row only if it was just created
            // and returns false. An existing row stays in the view and in the database.
            if (linhaNova) formRegulacaoView.removeCurrentRow();
            return false;
        }
        
        // Each structure choice writes S on its own flag and X on the other two. For example,
        // Formded chosen gives Formreg=X, Formded=S, Formoutros=X and clears Formoutrosespec.
        if (t.isFormRegSelected() == true) {
            formRegulacaoRow.setAttribute("Formreg", "S");
            formRegulacaoRow.setAttribute("Formded", "X");
            formRegulacaoRow.setAttribute("Formoutros", "X");
            formRegulacaoRow.setAttribute("Formoutrosespec", "");
            
//            Não existe concurso na forma 1
            formRegulacaoRow.setAttribute("Formdedconc", "X");
        }
        
        if (t.isFormDedSelected() == true) {
            formRegulacaoRow.setAttribute("Formreg", "X");
            formRegulacaoRow.setAttribute("Formded", "S");
            formRegulacaoRow.setAttribute("Formoutros", "X");
            formRegulacaoRow.setAttribute("Formoutrosespec", "");
//            Na forma 2, deve ser informado se houve concurso
            if ((t.isFormDedConcSimSelected() == false) && (t.isFormDedConcNaoSelected() == false)) {
                exibeMensagemAviso(UC002_01_18, (Component)tela);
                if (linhaNova) formRegulacaoView.removeCurrentRow();
                return false;
            }
            if (t.isFormDedConcSimSelected() == true) {
                formRegulacaoRow.setAttribute("Formdedconc", "S");
            } else {
                formRegulacaoRow.setAttribute("Formdedconc", "N");
            }
        }
        
        if (t.isFormOutrosSelected() == true) {
            // The free-text description is required with the third form. An empty string fails
            // before any flag of this branch is written.
            if (t.getFormOutrosEspec().length() == 0) {
                exibeMensagemAviso(UC002_01_02, (Component)tela);
                if (linhaNova) formRegulacaoView.removeCurrentRow();
                return false;
            }
            formRegulacaoRow.setAttribute("Formreg", "X");
            formRegulacaoRow.setAttribute("Formded", "X");
            formRegulacaoRow.setAttribute("Formoutros", "S");
            formRegulacaoRow.setAttribute("Formoutrosespec", t.getFormOutrosEspec());
            
//            Não existe concurso na forma 3
            formRegulacaoRow.setAttribute("Formdedconc", "X");
        }

        // The law is required whatever the form choice; an empty string fails with UC002_01_03.
        if (t.getLei().length() == 0) {
            exibeMensagemAviso(UC002_01_03, (Component)tela);
            if (linhaNova) formRegulacaoView.removeCurrentRow();
            return false;
        }
        
        formRegulacaoRow.setAttribute("Lei", t.getLei());
        
        if (t.getDataLei() != null) {
            // DataLei is stored as text formatted by persistDateFormat, not as a date object. A
            // null date from the screen fails with UC002_01_19.
            formRegulacaoRow.setAttribute("DataLei", MciDateField.persistDateFormat.format(t.getDataLei()));
        } else {
            exibeMensagemAviso(UC002_01_19, (Component)tela);
            if (linhaNova) formRegulacaoView.removeCurrentRow();
            return false;
        }

//        Verificando se houve alteração na Lei

        if (t.isHouveAlteracaoSimSelected() == true) {
            if (t.getLeiAlteracao().length() == 0) {
                exibeMensagemAviso(UC002_01_20, (Component)tela);
                if (linhaNova) formRegulacaoView.removeCurrentRow();
                return false;
            }
            if (t.getDataLeiAlteracao() == null) {
                exibeMensagemAviso(UC002_01_21, (Component)tela);
                if (linhaNova) formRegulacaoView.removeCurrentRow();
                return false;
            }
            formRegulacaoRow.setAttribute("HouveAlteracaoLei", "S");
            formRegulacaoRow.setAttribute("LeiAlteracao", t.getLeiAlteracao());
            formRegulacaoRow.setAttribute("DataLeiAlteracao", MciDateField.persistDateFormat.format(t.getDataLeiAlteracao()));
        } else if (t.isHouveAlteracaoNaoSelected() == true) {
              formRegulacaoRow.setAttribute("HouveAlteracaoLei", "N");
              formRegulacaoRow.setAttribute("LeiAlteracao", "");
              // With no amendment, the date is cleared to null while LeiAlteracao is cleared to an
              // empty string.
              formRegulacaoRow.setAttribute("DataLeiAlteracao", null);
        } else {
            exibeMensagemAviso(UC002_01_22, (Component)tela);
            if (linhaNova) formRegulacaoView.removeCurrentRow();       // remove a linha corrente da view antes de retornar
            return false;
        }

        if ((t.isPossuiRISimSelected() == false) && (t.isPossuiRINaoSelected() == false)) {
            exibeMensagemAviso(UC002_01_04, (Component)tela);
            if (linhaNova) formRegulacaoView.removeCurrentRow();
            return false;
        } 
        
        // Possuiri is written before the norma check, but a missing norma still removes a new row.
        if (t.isPossuiRISimSelected() == true) {
            formRegulacaoRow.setAttribute("Possuiri", "S");
        } else {
              formRegulacaoRow.setAttribute("Possuiri", "N");
        }
        
        // Norma is mandatory only when the entity has internal rules. With Não, an empty norma
        // passes and is stored as is below.
        if ((t.isPossuiRISimSelected() == true) && (t.getNorma().length() == 0)) {
            exibeMensagemAviso(UC002_01_05, (Component)tela);
            if (linhaNova) formRegulacaoView.removeCurrentRow();
            return false;
        }
        
//        Grava a norma do regimento interno na linha da remessa
        formRegulacaoRow.setAttribute("Norma", t.getNorma());
        
//        Consiste os campos da lei quando não houve alteração
        t.consisteCamposLeiSemAlteracao();
        
//        Grava os dados no banco
        this.salvaDadosRemessa(binding);
        
        return true;
    }
}
