package br.gov.rs.tce.ws.responsaveis.simulado;

import https.wsresponsaveis_tce_rs_gov.EntidadeWSPojo;
import https.wsresponsaveis_tce_rs_gov.ResponsaveisWSPojo;

import https.wsresponsaveis_tce_rs_gov_br.Exception;
import https.wsresponsaveis_tce_rs_gov_br.ResponsaveisWebService;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

/**
 * Stand-in do serviço web de responsáveis do TCE-RS (servidor que não se tem aqui). Publica-se em
 * http://localhost:<porta>/wsresponsaveis e responde com os dados de um arquivo de propriedades
 * (código da entidade = escolhidoPre, ex.: entidades.properties ao lado deste arquivo). Uma entidade
 * que não está no arquivo recebe a falha do serviço.
 * Uso: ServicoResponsaveisSimulado <porta> <arquivo de entidades>
 */
@WebService(serviceName = "wsresponsaveis", portName = "ResponsaveisWebServiceImplPort",
            targetNamespace = "http://impl.webservice.responsaveis.ws.tce.rs.gov.br/",
            endpointInterface = "https.wsresponsaveis_tce_rs_gov_br.ResponsaveisWebService")
public class ServicoResponsaveisSimulado implements ResponsaveisWebService {

    private Properties entidades = new Properties();

    public ServicoResponsaveisSimulado(String arquivo) throws IOException {
        InputStream in = new FileInputStream(arquivo);
        try {
            entidades.load(in);
        } finally {
            in.close();
        }
    }

    public static Endpoint publica(int porta, String arquivo) throws IOException {
        return Endpoint.publish("http://localhost:" + porta + "/wsresponsaveis", new ServicoResponsaveisSimulado(arquivo));
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("Uso: ServicoResponsaveisSimulado <porta> <arquivo de entidades>");
            System.exit(1);
        }
        publica(Integer.parseInt(args[0]), args[1]);
        System.out.println("Serviço de responsáveis simulado em http://localhost:" + args[0] + "/wsresponsaveis");
    }

    public EntidadeWSPojo buscarDadosEntidade(Long codigoOrgao) throws Exception {
        EntidadeWSPojo entidade = new EntidadeWSPojo();
        entidade.setEscolhidoPre(escolhidoPre(codigoOrgao));
        return entidade;
    }

    public ResponsaveisWSPojo buscarResponsaveis(Long codigoOrgao, String periodoInicio, String periodoFim) throws Exception {
        escolhidoPre(codigoOrgao);
        return new ResponsaveisWSPojo();
    }

    public ResponsaveisWSPojo buscarResponsaveisCI(Long codigoOrgao, String periodoInicio, String periodoFim) throws Exception {
        return buscarResponsaveis(codigoOrgao, periodoInicio, periodoFim);
    }

    public ResponsaveisWSPojo buscarResponsaveisComplementares(Long codigoOrgao, String periodoInicio, String periodoFim) throws Exception {
        return buscarResponsaveis(codigoOrgao, periodoInicio, periodoFim);
    }

    // O valor da entidade no arquivo, ou a falha do serviço quando ela não está lá
    private String escolhidoPre(Long codigoOrgao) throws Exception {
        String valor = entidades.getProperty(String.valueOf(codigoOrgao));
        if (valor == null) {
            throw new Exception("Entidade não encontrada: " + codigoOrgao, new https.wsresponsaveis_tce_rs_gov.Exception());
        }
        return valor;
    }
}
