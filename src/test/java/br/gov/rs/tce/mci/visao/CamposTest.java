/*
 * Checks MciDateField's strict parsing and formatting, and DocumentSizeFilter's length limit, on
 * Swing components that are never shown.
 */
package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.visao.swing.MciDateField;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;

import java.util.Date;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Regras dos campos das telas: data estrita (os avisos de data inválida da UC002_01 dependem
 * dela) e o limite de tamanho dos textos.
 */
public class CamposTest {

    @Test
    public void dataSoValeCompletaEExistente() {
        MciDateField campo = new MciDateField("dd/MM/yyyy", "Data inválida");
        // A valid date formats as 2001-03-15 for storage and as 15/03/2001 for display.
        campo.setText("15/03/2001");
        Date data = (Date)campo.getFieldValue();
        assertEquals("2001-03-15", MciDateField.persistDateFormat.format(data));
        assertEquals("15/03/2001", MciDateField.defaultFormat(data));
        // Empty text, the non-existent 31 February and trailing characters all make getFieldValue
        // return null.
        for (String texto : new String[] { "", "31/02/2024", "15/03/2001x" }) {
            campo.setText(texto);
            assertNull(texto, campo.getFieldValue());
        }
        assertEquals("", MciDateField.defaultFormat(null));
    }

    @Test
    public void textoNaoPassaDoMaximo() throws Exception {
        JTextField campo = new JTextField();
        ((AbstractDocument)campo.getDocument()).setDocumentFilter(new DocumentSizeFilter(5));
        // setText goes through the filter's replace: 0 + 6 - 0 = 6 exceeds 5, so the whole text is
        // refused and the field stays empty.
        campo.setText("abcdef");
        assertEquals("", campo.getText());
        campo.setText("abcde");
        // An insert at the end and a replaceSelection with no selection would each reach six
        // characters, so both are refused and the text stays abcde.
        campo.getDocument().insertString(5, "f", null);
        campo.replaceSelection("g");
        assertEquals("abcde", campo.getText());
        campo.select(0, 2);
        // Replacing two selected characters with two gives 5 + 2 - 2 = 5, which is within the
        // limit and allowed.
        campo.replaceSelection("xy");
        assertEquals("xycde", campo.getText());
        // Clearing with null is counted as 5 + 0 - 5 = 0 characters, so it passes and the field
        // empties.
        campo.setText(null);
        assertEquals("", campo.getText());
    }
}
