package backend;

import java.io.IOException;

/** The endpoints of one area of the app that the backend stand-in serves to a logged-in user. */
interface Endpoints {

    /** Answers the call and returns true when it is one of this area's endpoints, else returns false. */
    boolean serve(Call call) throws IOException;
}
