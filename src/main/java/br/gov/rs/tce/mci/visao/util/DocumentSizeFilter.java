package br.gov.rs.tce.mci.visao.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Limita o tamanho de um documento: o que passaria do máximo é recusado com um bipe.
 */
public class DocumentSizeFilter extends DocumentFilter {
    private int maxCaracteres;

    public DocumentSizeFilter(int max) {
        maxCaracteres = max;
    }

    public void insertString(FilterBypass fb, int offs, String str, AttributeSet a) throws BadLocationException {
        if ((fb.getDocument().getLength() + str.length()) <= maxCaracteres) {
            super.insertString(fb, offs, str, a);
        } else {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    public void replace(FilterBypass fb, int offs, int length, String str, AttributeSet a) throws BadLocationException {
        // setText(null) chega aqui com str nulo: só remove.
        int tamanho = (str == null) ? 0 : str.length();
        if ((fb.getDocument().getLength() + tamanho - length) <= maxCaracteres) {
            super.replace(fb, offs, length, str, a);
        } else {
            Toolkit.getDefaultToolkit().beep();
        }
    }
}
