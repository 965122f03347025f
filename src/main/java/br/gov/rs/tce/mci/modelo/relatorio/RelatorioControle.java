/*
 * Produces the report PDF in two steps. First, extraction queries loaded from consultas-relmci.xml
 * are run through ExportacaoDados to write relmci.xml into a destination directory. Then that XML
 * is transformed with the classpath stylesheet relmci.xsl into FO, which Apache FOP renders to
 * relmci.pdf in the same directory. geraRelatorios can run either step alone, while
 * geraRelatorioRVE runs both and returns the PDF file. Status text and progress are kept in
 * fields, and every change notifies the optional ChangeListener, which reads them back through the
 * IndicadorProgresso getters. visualiza opens a finished PDF with an operating-system command.
 */
package br.gov.rs.tce.mci.modelo.relatorio;

import br.gov.rs.tce.command.CommandRunner;
import br.gov.rs.tce.mci.beans.ConsultasExtracaoList;
import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.RelatorioControleException;
import br.gov.rs.tce.mci.modelo.ConfiguracaoControle;
import br.gov.rs.tce.mci.modelo.exportacao.ExportacaoDados;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatabaseHelper;
import br.gov.rs.tce.mci.util.IndicadorProgresso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import oracle.jbo.ApplicationModule;

import org.apache.commons.lang.SystemUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.fop.apps.Driver;

public final class RelatorioControle implements IndicadorProgresso {
    static Log log = LogFactory.getLog(RelatorioControle.class);

    /**
     * Null when the no-argument constructor is used, and fireChangeEvent then does nothing.
     */
    private ChangeListener _listenerEventos;

    private int _progresso;
    private String _situacao;

    public RelatorioControle() {
        super();
    }

    public RelatorioControle(ChangeListener listener) {
        super();
        _listenerEventos = listener;
    }

    private void constroiRelatorio(File arquivoSaidaPDF, String arquivoXML,
                                  String arquivoXSL) throws RelatorioControleException {
        constroiRelatorio(arquivoSaidaPDF, arquivoXML, arquivoXSL, true);
    }

    /**
     * isUTF8 selects the charset for decoding both the stylesheet and the data file: UTF-8 when
     * true, ISO-8859-1 when false. transformaPDF always passes false.
     */
    private void constroiRelatorio(File arquivoSaidaPDF, String arquivoXML,
                                  String arquivoXSL, boolean isUTF8) throws RelatorioControleException {

        FileOutputStream outfile = null;
        Reader isXSL = null;
        Reader isXML = null;
        String formatEncoding = "";

        if (isUTF8) {
            formatEncoding = "UTF-8";
        } else {
            formatEncoding = "ISO-8859-1";
        }

        try {
            setSituacao("Gerando arquivo PDF: " + arquivoSaidaPDF.getName());
            ByteArrayOutputStream baosFO = new ByteArrayOutputStream();
            outfile = new FileOutputStream(arquivoSaidaPDF);

            // The FOP Driver writes the PDF to outfile while it receives the SAX events produced
            // by the transform below.
            Driver driver = new Driver();
            driver.setOutputStream(outfile);

            // PDF permissions: copying and printing allowed, editing content and annotations not
            // allowed.
            Map rendererOptions = new HashMap();

            rendererOptions.put("allowCopyContent", "TRUE");

            rendererOptions.put("allowEditContent", "FALSE");
            rendererOptions.put("allowPrint", "TRUE");

            rendererOptions.put("allowEditAnnotations", "FALSE");
            driver.setRenderer(Driver.RENDER_PDF);

            driver.getRenderer().setOptions(rendererOptions);

            // This JVM-wide property makes every later TransformerFactory.newInstance call in the
            // process use Xalan.
            System.setProperty("javax.xml.transform.TransformerFactory",
                               "org.apache.xalan.processor.TransformerFactoryImpl");
            TransformerFactory factory = TransformerFactory.newInstance();
            // Stylesheets imported or included by the main XSL are resolved from the classpath,
            // the same way the main stylesheet is loaded.
            factory.setURIResolver(new ClassloaderURIResolver());

            // arquivoXSL is a classpath resource name, while arquivoXML is a file-system path.
            InputStream streamXSL = getClass().getClassLoader().getResourceAsStream(arquivoXSL);

            if (streamXSL == null) {
                throw new RelatorioControleException("Arquivo XSL do relat\u00f3rio n\u00e3o foi encontrado.",
                                                     arquivoXSL);
            }
            isXSL = new InputStreamReader(streamXSL, formatEncoding);
            Source source = new StreamSource(isXSL);
            Transformer transformer = factory.newTransformer(source);

            isXML = new InputStreamReader(new FileInputStream(new File(arquivoXML)), formatEncoding);

            if (isXML == null) {
                throw new RelatorioControleException("Arquivo XML do relat\u00f3rio n\u00e3o foi encontrado.",
                                                     arquivoXML);
            }
            // The FO output goes straight into FOP's content handler, so no intermediate FO file
            // is written.
            transformer.transform(new StreamSource(isXML),
                                  new SAXResult(driver.getContentHandler()));
        } catch (Exception e) {
            // Every failure, including the RelatorioControleException thrown above for a missing
            // stylesheet, is rewrapped here with the PDF file name.
            throw new RelatorioControleException("Ocorre um erro durante a gera\u00e7\u00e3o do relat\u00f3rio [" +
                                                 e.getMessage() + "]",
                                                 arquivoSaidaPDF.getName(),
                                                 e);
        } finally {
            // Each close logs its own error and does not throw, so all three closes run and none
            // of them replaces an exception from the try block.
            fechaArquivo(isXML);
            fechaArquivo(isXSL);
            fechaArquivo(outfile);
        }
    }

    private static void fechaArquivo(OutputStream outfile) {
        try {
            if (outfile != null)
                outfile.close();
        } catch (Exception e) {
            log.error(new RelatorioControleException("Erro ao fechar o arquivo.", e.getMessage(), e));
        }
    }

    private static void fechaArquivo(Reader reader) {
        try {
            if (reader != null)
                reader.close();
        } catch (Exception e) {
            log.error(new RelatorioControleException("Erro ao fechar o arquivo.", e.getMessage(), e));
        }
    }

    /**
     * Runs both steps with no XML listener.
     */
    public void geraRelatorios(Remessa           remessa,
                               ApplicationModule app,
                               File              diretorioDestino) {
          geraRelatorios(remessa, app, null, diretorioDestino, true, true);
    }

    /**
     * With geraXML false and geraPDF true, relmci.xml must already exist in diretorioDestino.
     * geraXML is also passed as the third argument of carregaDadosArquivoXML.
     */
    public void geraRelatorios(Remessa           remessa, 
                               ApplicationModule app,
                               ChangeListener    listenerGeracaoXML,
                               File              diretorioDestino,
                               boolean           geraXML,
                               boolean           geraPDF) {
        ConsultasExtracaoList consultasMCI;

        consultasMCI =
                (ConsultasExtracaoList)ConfiguracaoControle.carregaDadosArquivoXML("extracao",
                                                                                   new File("consultas-relmci.xml"),
                                                                                   geraXML);
        ExportacaoDados exp = new ExportacaoDados(app, listenerGeracaoXML);
        TipoBancoDados tpBanco = DatabaseHelper.recuperaTipoBancoDados(app);
        // Progress is reset to 0 here but, unlike geraRelatorioRVE, never set to 100.
        setProgresso(0);
        if (geraXML) {
            geraDadosXML(listenerGeracaoXML, 
                         diretorioDestino, 
                         "relmci.pdf", // nomeArquivoDadosPDF, 
                         "relmci.xml", // nomeArquivoDadosXML, 
                         "relmci.xsl", // nomeArquivoXSL, 
                         consultasMCI, 
                         remessa, 
                         tpBanco,
                         exp);
        }
        if(geraPDF) {
            setSituacao("Gerando arquivos para relat\u00f3rio do MCI");
            transformaPDF(listenerGeracaoXML, 
                          diretorioDestino, 
                          "relmci.pdf", // nomeArquivoDadosPDF, 
                          "relmci.xml", // nomeArquivoDadosXML, 
                          "relmci.xsl", // nomeArquivoXSL, 
                          remessa, 
                          tpBanco);
        }
    }
    
    /**
     * Gerar XML contendo dados para o MCI
     */
    private void geraDadosXML(ChangeListener        listener, 
                              File                  diretorioDestino,
                              String                nomeArquivoDadosPDF,
                              String                nomeArquivoDadosXML,
                              String                nomeArquivoXSL,
                              ConsultasExtracaoList consultasSQL,
                              Remessa               remessa,
                              TipoBancoDados        tpBanco,
                              ExportacaoDados       exp) {
        
        setSituacao("Preparando para gerar dados XML.");
        // The path is built by string concatenation, for example directory /tmp/saida gives
        // /tmp/saida/relmci.xml on Unix.
        preparaArquivoDadosRelatorio(diretorioDestino + 
                                     File.separator + 
                                     nomeArquivoDadosXML,
                                     consultasSQL,
                                     remessa,
                                     tpBanco, 
                                     exp);
    }

    /**
     * Builds the PDF from the XML already in diretorioDestino, decoding both files as ISO-8859-1,
     * and returns the PDF file.
     */
    private File transformaPDF(ChangeListener listener, 
                                 File               diretorioDestino, 
                                 String             nomeArquivoDadosPDF,
                                 String             nomeArquivoDadosXML,
                                 String             nomeArquivoXSL,
                                 Remessa            remessa,
                                 TipoBancoDados     tpBanco) {
                
        RelatorioControle relatorio;

        setSituacao("Preparando transforma\u00e7\u00e3o do Relat\u00f3rio.");
            
        // A separate instance is used, so the status set inside constroiRelatorio goes to the
        // listener passed in, not to this instance's listener. This object's getSituacao does not
        // report the PDF file name.
        relatorio = new RelatorioControle(listener);
            
        File saidaPDF = new File(diretorioDestino + 
                                  File.separator + 
                                  nomeArquivoDadosPDF);
            
        relatorio.constroiRelatorio(saidaPDF, 
                                    diretorioDestino + 
                                    File.separator + 
                                    nomeArquivoDadosXML, 
                                    nomeArquivoXSL,
                                    false);
        return saidaPDF;
 }
    
    private void preparaArquivoDadosRelatorio(String                arquivo,
                                              ConsultasExtracaoList consultas,
                                              Remessa               remessa,
                                              TipoBancoDados        tpBanco,
                                              ExportacaoDados       exp) {
        try {
            
            // Any failure in the export is rethrown as RelatorioControleException carrying the
            // data file path.
            exp.montaXMLsaida(consultas,
                              new File(arquivo),
                              remessa,
                              tpBanco,
                              false);
        } catch (Exception e) {
            throw new RelatorioControleException("Erro durante a gera\u00e7\u00e3o do arquivo de sa\u00edda do relat\u00f3rio.",
                                                 arquivo, e);
        }
    }


    /**
     * Chooses the command by operating system. Windows 95, 98 and ME use command.com; other
     * Windows systems, and any unrecognized system, use cmd.exe to start acrord32; Unix uses
     * xdg-open. The result is true when CommandRunner.execute returns a value below 1, so 0 gives
     * true and 1 gives false.
     */
    public static boolean visualiza(File arquivoRelatorio) {
        try {
            String comando = null;
            boolean wait = true;
            
            if (SystemUtils.IS_OS_WINDOWS_95 ||
                SystemUtils.IS_OS_WINDOWS_98 ||
                SystemUtils.IS_OS_WINDOWS_ME) {
                comando =
                        "command.com /C start acrord32 \"" + arquivoRelatorio.getAbsolutePath() +
                        "\"";
            } else if (SystemUtils.IS_OS_WINDOWS) {
                comando =
                        "cmd.exe /C start acrord32 \"" + arquivoRelatorio.getAbsolutePath() +
                        "\"";
            } else if (SystemUtils.IS_OS_UNIX) {
                comando = "xdg-open \"" + arquivoRelatorio.getAbsolutePath() + "\"";
                // Only on Unix is the command run without waiting.
                wait = false;
            } else {
                log.warn("sistema operacional desconhecido (utilizando como se windows NT) - os.name=" +
                         System.getProperty("os.name"));
                comando =
                        "cmd.exe /C start acrord32 \"" + arquivoRelatorio.getAbsolutePath() +
                        "\"";
            }

            CommandRunner runer = new CommandRunner();
                
            System.out.println("Comando para Abrir PDF: " + comando);
            return runer.execute(comando, wait) < 1;
        } catch (Exception error) {
            log.error("Exception ao visualizar", error);
            // Any failure is logged and rethrown with the report's absolute path.
            throw new RelatorioControleException("O Arquivo solicitado n\u00e3o pode ser visualizado.",
                                                 arquivoRelatorio.getAbsoluteFile().toString());
        }
    }
    
    
    /**
     * Runs both steps using a ServicoMCI in place of an ApplicationModule, always passing true to
     * the query loader. It sets progress to 100 once the PDF is written and returns that file.
     */
    public File geraRelatorioRVE(File                         destino,
                                 Remessa                      remessa, 
                                 ServicoMCI                   servicoMCI, 
                                 ChangeListener               listenerGeracaoXML) {
        
        ConsultasExtracaoList consultasMCI;
        consultasMCI =
                (ConsultasExtracaoList)ConfiguracaoControle.carregaDadosArquivoXML("extracao",
                                                                                   new File("consultas-relmci.xml"),
                                                                                   true);
        ExportacaoDados exp = new ExportacaoDados(servicoMCI, listenerGeracaoXML);
        TipoBancoDados tpBanco = DatabaseHelper.recuperaTipoBancoDados(servicoMCI);

        setProgresso(0);
        geraDadosXML(listenerGeracaoXML, 
                     destino, 
                     "relmci.pdf", // nomeArquivoDadosPDF, 
                     "relmci.xml", // nomeArquivoDadosXML, 
                     "relmci.xsl", // nomeArquivoXSL, 
                     consultasMCI, 
                     remessa, 
                     tpBanco,
                     exp); 
        
        File saida = transformaPDF(listenerGeracaoXML, 
                      destino, 
                      "relmci.pdf", // nomeArquivoDadosPDF, 
                      "relmci.xml", // nomeArquivoDadosXML, 
                      "relmci.xsl", // nomeArquivoXSL, 
                      remessa, 
                      tpBanco); 
        
        setProgresso(100);
        return saida;
    }
    
    /**
     * Each change fires one event, and the listener reads the new value back through getProgresso.
     */
    private void setProgresso(int progresso) {
        _progresso = progresso;
        fireChangeEvent();
    }

    public int getProgresso() {
        return _progresso;
    }

    private void setSituacao(String situacao) {
        _situacao = situacao;
        fireChangeEvent();
    }

    public String getSituacao() {
        return _situacao;
    }

    /**
     * A new ChangeEvent with this object as source is delivered synchronously on the calling
     * thread.
     */
    private void fireChangeEvent() {
        if (_listenerEventos != null) {
            ChangeEvent change = new ChangeEvent(this);
            _listenerEventos.stateChanged(change);
        }
    }
}
