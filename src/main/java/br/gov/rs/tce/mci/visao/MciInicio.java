/*
 * Command-line entry point. It checks the argument count, sets the Brazilian locale and loads the
 * binding context. With four arguments it replaces the stored remittance with a new one; with none
 * it requires one already stored. It then builds and shows the wizard on the Swing event thread.
 */
package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaApresentacao;
import br.gov.rs.tce.mci.visao.panel.TelaFinalizacao;
import br.gov.rs.tce.mci.visao.panel.TelaUC002_01;
import br.gov.rs.tce.mci.visao.panel.TelaUC002_02;
import br.gov.rs.tce.mci.visao.panel.TelaUC024;
import br.gov.rs.tce.mci.visao.panel.TelaUC025;
import br.gov.rs.tce.mci.visao.panel.TelaUC027;
import br.gov.rs.tce.mci.visao.panel.TelaUC028;
import br.gov.rs.tce.mci.visao.panel.TelaUC029;
import br.gov.rs.tce.mci.visao.panel.TelaUC045;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC002_01;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC002_02;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC024;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC025;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC027;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC045;

import java.util.Date;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.adf.model.BindingContext;

/**
 * Partida do MCI. Com os argumentos inicia uma remessa nova; sem eles continua a remessa já
 * gravada no banco.
 */
public class MciInicio {
    private static final String USO =
        "Uso: MciInicio <codigoEntidade> <anoExercicio> <codPeriodo> <P|L>  (sem argumentos continua a remessa gravada)";

    public static void main(String[] args) {
        // Only zero or exactly four arguments are accepted; any other count prints the usage and
        // exits with status 1.
        if (args.length != 0 && args.length != 4) {
            System.err.println(USO);
            System.exit(1);
        }
        // As telas formatam valores e datas no padrão brasileiro (vírgula decimal).
        Locale.setDefault(new Locale("pt", "BR"));
        // Carregar o cpx cria o banco no primeiro uso.
        final BindingContext ctx = BindingContext.loadCpx("DataBindings.cpx");
        // With four arguments, such as entity, year, period and P, the stored remittance is
        // replaced before the wizard opens.
        if (args.length == 4) {
            ServicoMCI ser = (ServicoMCI)ctx.findDataControl("ServicoMCIDataControl").getDataProvider();
            try {
                // A non-numeric entity, year or period throws NumberFormatException, which the
                // catch below turns into exit status 1. The fourth argument is passed on without
                // checking it against P or L.
                RemessaInfo info = new RemessaInfo(new Integer(args[0]), new Integer(args[1]),
                                                   Integer.parseInt(args[2]), args[3], new Date(), null, null, null);
                // limpaRemessa runs before insereRemessa, so if the insert throws, the program
                // exits after the clear has already run.
                ser.limpaRemessa();
                ser.insereRemessa(info);
            } catch (Exception e) {
                System.err.println("Não foi possível iniciar a remessa: " + e);
                System.exit(1);
            }
        } else if (DatacontrolHelper.getRemessaDataControl(ctx) == null) {
            System.err.println("Nenhuma remessa gravada. " + USO);
            System.exit(1);
        }
        // The frame is built and shown on the event dispatch thread, after all database work above
        // is done.
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    MciWizardForm form = criaWizard(ctx);
                    // Closing the window ends the whole JVM.
                    form.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                    form.setVisible(true);
                    form.iniciaWizard();
                }
            });
    }

    /**
     * Monta o wizard com as telas na ordem dos casos de uso; cada tela recebe o BindingContext uma
     * vez. A janela fica registrada no MciWizardHelper, ainda não visível.
     */
    public static MciWizardForm criaWizard(BindingContext ctx) {
        MciWizardForm form = new MciWizardForm(ctx);
        // The form is registered in the helper singleton before any screen is added, so code that
        // reaches it through MciWizardHelper finds it.
        MciWizardHelper.getInstance().setForm(form);
        // Screens are added in wizard order. The presentation, UC028, UC029 and final screens get
        // a null action.
        adicionaTela(form, ctx, new TelaApresentacao(), null);
        adicionaTela(form, ctx, new TelaUC002_01(), new ActionAvancarUC002_01());
        adicionaTela(form, ctx, new TelaUC002_02(), new ActionAvancarUC002_02());
        adicionaTela(form, ctx, new TelaUC024(), new ActionAvancarUC024());
        adicionaTela(form, ctx, new TelaUC025(), new ActionAvancarUC025());
        adicionaTela(form, ctx, new TelaUC045(), new ActionAvancarUC045());
        adicionaTela(form, ctx, new TelaUC027(), new ActionAvancarUC027());
        adicionaTela(form, ctx, new TelaUC028(), null);
        adicionaTela(form, ctx, new TelaUC029(), null);
        adicionaTela(form, ctx, new TelaFinalizacao(), null);
        return form;
    }

    private static void adicionaTela(MciWizardForm form, BindingContext ctx, MciModelo tela,
                                     MciAbstractAction action) {
        // Each screen receives the context before the form registers it, so it already has the
        // context when preparaTela runs.
        tela.setBindingContext(ctx);
        form.adicionaTela(tela, action);
    }
}
