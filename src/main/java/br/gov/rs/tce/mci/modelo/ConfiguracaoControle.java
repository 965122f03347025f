/*
 * Reads MCI configuration XML files into beans. carregaDadosArquivoXML first checks that the file
 * exists, then parses it with the default DOM parser and checks the root element name against the
 * alias. It then turns each consulta element into a ConsultaExtracao, keeping document order. A
 * parse error or a wrong root raises ConfiguracaoException even when the file is optional.
 */
package br.gov.rs.tce.mci.modelo;

import br.gov.rs.tce.mci.beans.ConsultaExtracao;
import br.gov.rs.tce.mci.beans.ConsultasExtracaoList;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Leitura dos arquivos de configuracao do MCI.
 */
public final class ConfiguracaoControle {

    /**
     * Private constructor: the class only offers a static method.
     */
    private ConfiguracaoControle() {
    }

    /**
     * Le o arquivo cujo elemento raiz se chama alias ("extracao": elementos consulta com nome,
     * titulo e o SQL como texto) e devolve a ConsultasExtracaoList. Arquivo ausente: se
     * obrigatorio, ConfiguracaoException; senao null.
     */
    public static Object carregaDadosArquivoXML(String alias, File arquivo, boolean obrigatorio) {
        if (!arquivo.exists()) {
            if (obrigatorio) {
                throw new ConfiguracaoException("Arquivo de configura\u00e7\u00e3o n\u00e3o encontrado: " +
                                                arquivo.getAbsolutePath());
            }
            return null;
        }
        Element raiz;
        try {
            // Any parser or I/O exception is wrapped with the absolute path, so the caller sees
            // only ConfiguracaoException.
            raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(arquivo).getDocumentElement();
        } catch (Exception e) {
            throw new ConfiguracaoException("Erro na leitura do arquivo de configura\u00e7\u00e3o: " +
                                            arquivo.getAbsolutePath(), e);
        }
        if (!alias.equals(raiz.getNodeName())) {
            throw new ConfiguracaoException("O arquivo " + arquivo.getAbsolutePath() + " n\u00e3o cont\u00e9m <" +
                                            alias + ">.");
        }
        ConsultasExtracaoList consultas = new ConsultasExtracaoList();
        // getElementsByTagName matches consulta elements at any depth below the root, not just
        // direct children.
        NodeList nodos = raiz.getElementsByTagName("consulta");
        for (int i = 0; i < nodos.getLength(); i++) {
            Element consulta = (Element)nodos.item(i);
            // A missing nome or titulo attribute gives an empty string under DOM rules. The SQL is
            // all text inside the element, trimmed.
            consultas.add(new ConsultaExtracao(consulta.getAttribute("nome"), consulta.getAttribute("titulo"),
                                               consulta.getTextContent().trim()));
        }
        // Returned as Object, so the caller casts it to ConsultasExtracaoList.
        return consultas;
    }
}
