/*
 * Exercises repositories and a Retrofit service against the local server that the SERVER class
 * rule starts: city location, cached behaviour configuration, and two personal-service requests.
 * TestSupport.result unwraps each call into either its value or the exception it failed with. That
 * is why failures are checked with instanceof or by a cast. The tests rely on repository
 * singletons keeping state between calls, such as the current city and the cached configuration.
 */
package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.PersonalService;
import com.taldetor.yjk.data.exception.ResultFailException;
import com.taldetor.yjk.model.CityModel;
import com.taldetor.yjk.model.CustomerDynamicModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.HttpException;

import static com.taldetor.yjk.TestSupport.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerRepositoryTest {

    /**
     * Started once for the whole class; its URL is what the finally block below writes back into
     * yjk.server.url, so later tests reach it again.
     */
    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    @Test
    public void locatedCityComesFromTheServerAndIsKept() {
        // Before any locate call, the current city is the default one.
        assertEquals("深圳", CommonRepository.getInstance().getCurrentLocate().getCityName());

        // A known city name returns its model and also becomes the current locate, id 2.
        CityModel city = (CityModel) result(CommonRepository.getInstance().locate("广州"));
        assertEquals("2", city.getCityID());
        assertEquals("2", CommonRepository.getInstance().getCurrentLocate().getCityID());

        // An unknown name yields a ResultFailException and leaves the current city at the last
        // good one, still id 2.
        Object unknown = result(CommonRepository.getInstance().locate("火星"));
        assertTrue(unknown instanceof ResultFailException);
        assertEquals("2", CommonRepository.getInstance().getCurrentLocate().getCityID());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void behaviourConfigIsCachedForLaterReads() {
        CustomerDynamicRepository repository = CustomerDynamicRepository.getInstance();
        // Fetching and saving the configuration returns the full list, which has two entries on
        // this server.
        CustomerDynamicModel config = (CustomerDynamicModel) result(repository.saveCustomerDynamic());
        assertEquals(2, config.getResultList().size());
        // A fresh answer replaces the cached one rather than adding to it.
        assertEquals(1, ((List<?>) result(repository.getCustomerDynamic("1"))).size());

        // With the server gone, the cached configuration still answers.
        System.setProperty("yjk.server.url", "http://127.0.0.1:9/");
        // From here the server URL property no longer points at SERVER, so getCustomerDynamic can
        // only answer from what it cached; the finally block restores the URL even if an assertion
        // fails.
        try {
            // Only the single behaviour-type-1 entry from the last live call remains cached, not
            // the two saved earlier.
            List<CustomerDynamicModel.ResultListBean> views = (List<CustomerDynamicModel.ResultListBean>) result(repository.getCustomerDynamic("1"));
            assertEquals(1, views.size());
            assertEquals("1", views.get(0).getBehaviorType());
        } finally {
            System.setProperty("yjk.server.url", SERVER.server.url());
        }
    }

    @Test
    public void personalInfoEditAndFileDownloadAreSent() {
        // Neither has a route on the replacement server: its 404 shows that the request went out.
        PersonalService service = RetrofitFactory.createTestService(PersonalService.class);
        // The casts assume result hands back the HttpException itself; any other outcome,
        // including a success, fails here with a ClassCastException.
        Object edit = result(service.editUserInfo("token", "android", "小王", "https://h.example/a.jpg", "13900000001"));
        assertEquals(404, ((HttpException) edit).code());
        assertEquals(404, ((HttpException) result(service.getFile(7))).code());
    }
}
