package br.gov.rs.tce.mci.modelo.exportacao;

import br.gov.rs.tce.mci.beans.ConsultaExtracao;
import br.gov.rs.tce.mci.beans.ConsultasExtracaoList;
import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.util.IndicadorProgresso;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.jbo.ApplicationModule;

/**
 * Grava o XML de dados do relatorio: a identificacao da remessa e, para cada consulta, as suas
 * linhas (um elemento por linha, um elemento por coluna). O ouvinte recebe o progresso e a
 * situacao a cada consulta.
 */
public class ExportacaoDados implements IndicadorProgresso {

    private ApplicationModule _app;
    private ChangeListener _listener;
    private int _progresso;
    private String _situacao;

    public ExportacaoDados(ApplicationModule app, ChangeListener listener) {
        _app = app;
        _listener = listener;
    }

    /**
     * Grava o arquivo em ISO-8859-1, criando a pasta se preciso. As consultas sao o SQL comum do
     * arquivo de extracao, iguais para qualquer banco: tpBanco e flag (o unico chamador passa
     * false) nao mudam nada.
     */
    public void montaXMLsaida(ConsultasExtracaoList consultas, File arquivo, Remessa remessa,
                              TipoBancoDados tpBanco, boolean flag) throws IOException, SQLException {
        arquivo.getAbsoluteFile().getParentFile().mkdirs();
        Writer saida = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(arquivo), "ISO-8859-1"));
        try {
            saida.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            saida.write("<relmci entidade=\"" + remessa.getCdEntidade() + "\" ano=\"" + remessa.getAnoExercicio() +
                        "\" periodo=\"" + remessa.getPeriodoInformacoes() + "\" poder=\"" +
                        escapa(remessa.getTipoSetor()) + "\">\n");
            for (int i = 0; i < consultas.size(); i++) {
                ConsultaExtracao consulta = consultas.get(i);
                setSituacao("Extraindo dados: " + consulta.getTitulo());
                saida.write("<consulta nome=\"" + escapa(consulta.getNome()) + "\" titulo=\"" +
                            escapa(consulta.getTitulo()) + "\">\n");
                gravaLinhas(saida, consulta.getSql(), remessa.getCdEntidade().intValue());
                saida.write("</consulta>\n");
                setProgresso((i + 1) * 100 / consultas.size());
            }
            saida.write("</relmci>\n");
        } finally {
            saida.close();
        }
    }

    /**
     * O nome de cada coluna (o apelido dado no SQL) vira o nome do seu elemento.
     */
    private void gravaLinhas(Writer saida, String sql, int cdEntidade) throws IOException, SQLException {
        PreparedStatement comando = _app.getTransaction().createPreparedStatement(sql, 0);
        try {
            comando.setInt(1, cdEntidade);
            ResultSet linhas = comando.executeQuery();
            ResultSetMetaData colunas = linhas.getMetaData();
            while (linhas.next()) {
                saida.write("<linha>");
                for (int c = 1; c <= colunas.getColumnCount(); c++) {
                    String nome = colunas.getColumnLabel(c);
                    saida.write("<" + nome + ">" + escapa(linhas.getString(c)) + "</" + nome + ">");
                }
                saida.write("</linha>\n");
            }
        } finally {
            comando.close();
        }
    }

    /**
     * Caracteres fora do ISO-8859-1 vao como referencia numerica.
     */
    private static String escapa(String texto) {
        if (texto == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < texto.length(); i += Character.charCount(texto.codePointAt(i))) {
            int c = texto.codePointAt(i);
            if (c == '&') {
                sb.append("&amp;");
            } else if (c == '<') {
                sb.append("&lt;");
            } else if (c == '>') {
                sb.append("&gt;");
            } else if (c == '"') {
                sb.append("&quot;");
            } else if (c > 0xFF) {
                sb.append("&#").append(c).append(';');
            } else {
                sb.append((char)c);
            }
        }
        return sb.toString();
    }

    private void setProgresso(int progresso) {
        _progresso = progresso;
        avisaOuvinte();
    }

    public int getProgresso() {
        return _progresso;
    }

    private void setSituacao(String situacao) {
        _situacao = situacao;
        avisaOuvinte();
    }

    public String getSituacao() {
        return _situacao;
    }

    private void avisaOuvinte() {
        if (_listener != null) {
            _listener.stateChanged(new ChangeEvent(this));
        }
    }
}
