package br.gov.rs.tce.mci.visao;

/**
 * Singleton que guarda a janela do wizard, para que as telas alcancem seus botões e sua mensagem.
 */
public class MciWizardHelper {
    private static final MciWizardHelper instance = new MciWizardHelper();
    private MciWizardForm form;

    private MciWizardHelper() {
    }

    public static MciWizardHelper getInstance() {
        return instance;
    }

    public MciWizardForm getForm() {
        return form;
    }

    public void setForm(MciWizardForm form) {
        this.form = form;
    }
}
