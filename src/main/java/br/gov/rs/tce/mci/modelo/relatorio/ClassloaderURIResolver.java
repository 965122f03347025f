package br.gov.rs.tce.mci.modelo.relatorio;

import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

// Classe responsavel por resolver XSL de dentro dos JARs
class ClassloaderURIResolver implements URIResolver {
    /**
     * base is ignored; href is looked up as a classpath resource, so XSL includes must name
     * resource paths.
     */
    public Source resolve(String href,
                          String base) {
        StreamSource ss = new StreamSource(getClass().getClassLoader().getResourceAsStream(href));

        return ss;
    }
}
