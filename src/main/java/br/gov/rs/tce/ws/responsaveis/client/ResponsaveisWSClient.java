package br.gov.rs.tce.ws.responsaveis.client;

import br.gov.rs.tce.ws.responsaveis.webservice.impl.Wsresponsaveis;

import https.wsresponsaveis_tce_rs_gov.EntidadeWSPojo;

import https.wsresponsaveis_tce_rs_gov_br.ResponsaveisWebService;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.ws.WebServiceException;

/**
 * Cliente do serviço de responsáveis. O endereço do serviço vem da propriedade de sistema
 * mci.wsresponsaveis.url, lida a cada initalize(). Sem endereço, ou com o serviço fora do ar,
 * initalize() lança WebServiceException (não verificada).
 */
public class ResponsaveisWSClient
{
  public static final String PROPRIEDADE_URL = "mci.wsresponsaveis.url";
  
  private static ResponsaveisWebService porta;
  
  public static void initalize()
  {
    String url = System.getProperty(PROPRIEDADE_URL);
    if (url == null)
    {
      throw new WebServiceException("Endereço do serviço de responsáveis não configurado (" + PROPRIEDADE_URL + ")");
    }
    try
    {
      porta = new Wsresponsaveis(new URL(url + "?wsdl")).getResponsaveisWebServiceImplPort();
    }
    catch (MalformedURLException e)
    {
      throw new WebServiceException("Endereço inválido do serviço de responsáveis: " + url, e);
    }
  }
  
  /**
   * A falha do serviço (entidade desconhecida) chega como https.wsresponsaveis_tce_rs_gov_br.Exception.
   */
  public static EntidadeWSPojo buscarDadosEntidade(long codigoOrgao)
    throws https.wsresponsaveis_tce_rs_gov_br.Exception
  {
    return porta.buscarDadosEntidade(Long.valueOf(codigoOrgao));
  }
}
