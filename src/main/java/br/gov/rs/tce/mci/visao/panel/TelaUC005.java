package br.gov.rs.tce.mci.visao.panel;

import javax.swing.JPanel;

/**
 * Tela UC005 (Audiência Pública). O PopUpJustificativas apenas a instancia ao salvar.
 */
public class TelaUC005 extends JPanel {

    public TelaUC005() {
        super();
    }
}
