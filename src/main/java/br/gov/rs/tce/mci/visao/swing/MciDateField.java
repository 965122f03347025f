package br.gov.rs.tce.mci.visao.swing;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

/**
 * Campo de data no formato informado. A mensagem de data inválida fica como dica do campo.
 */
public class MciDateField extends JTextField {
    public static final SimpleDateFormat persistDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String pattern;

    public MciDateField(String pattern, String mensagem) {
        this.pattern = pattern;
        setToolTipText(mensagem);
    }

    /**
     * A data digitada, ou null quando o campo está vazio ou não tem uma data válida no formato
     * (31/02/2024 e 10/05/2024x não passam).
     */
    public Object getFieldValue() {
        String texto = getText().trim();
        SimpleDateFormat formato = new SimpleDateFormat(pattern);
        formato.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date data = formato.parse(texto, pos);
        if (data == null || pos.getIndex() != texto.length()) {
            return null;
        }
        return data;
    }

    public static String defaultFormat(Date data) {
        if (data == null) {
            return "";
        }
        return new SimpleDateFormat("dd/MM/yyyy").format(data);
    }
}
